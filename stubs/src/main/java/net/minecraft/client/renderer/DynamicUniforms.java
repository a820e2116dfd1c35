// Stand-in for Minecraft's net.minecraft.client.renderer.DynamicUniforms: per-draw transforms written to a uniform buffer.
package net.minecraft.client.renderer;

import com.mojang.renderpearl.api.buffers.*;
import org.joml.*;

public final class DynamicUniforms {
    public GpuBufferSlice writeTransform(Matrix4f modelView, Vector4f colorModulator) { return new GpuBuffer("DynamicTransforms", 80).slice(); }
}
