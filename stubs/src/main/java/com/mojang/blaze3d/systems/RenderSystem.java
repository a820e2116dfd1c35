// Stand-in for Mojang's com.mojang.blaze3d.systems.RenderSystem: the render thread's device and shared state.
package com.mojang.blaze3d.systems;

import com.mojang.renderpearl.api.pipeline.*;
import org.joml.*;

public final class RenderSystem {
    private static final com.mojang.renderpearl.api.GpuDevice DEVICE = new com.mojang.renderpearl.api.GpuDevice();
    private static final Matrix4fStack MODEL_VIEW = new Matrix4fStack(16);

    public static com.mojang.renderpearl.api.GpuDevice getDevice() { return DEVICE; }
    /**
     * This stub makes a new object on each call, unlike Minecraft, which returns one shared
     * instance.
     */
    public static net.minecraft.client.renderer.DynamicUniforms getDynamicUniforms() { return new net.minecraft.client.renderer.DynamicUniforms(); }
    public static Matrix4fStack getModelViewStack() { return MODEL_VIEW; }
    public static Matrix4f getModelViewMatrixCopy() { return new Matrix4f(MODEL_VIEW); }
    public static CompiledRenderPipeline getCompiledPipeline(RenderPipeline pipeline) { return new CompiledRenderPipeline(pipeline); }
    public static void bindDefaultUniforms(Object pass) {}
    public static AutoStorageIndexBuffer getSequentialBuffer(PrimitiveTopology topology) { return new AutoStorageIndexBuffer(); }

    public static final class AutoStorageIndexBuffer {
        public com.mojang.renderpearl.api.buffers.GpuBuffer getBuffer(int count) { return new com.mojang.renderpearl.api.buffers.GpuBuffer("indices", count * 4); }
        public Object type() { return null; }
    }
}
