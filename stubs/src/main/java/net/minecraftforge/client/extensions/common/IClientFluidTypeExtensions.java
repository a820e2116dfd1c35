// Stand-in for Minecraft Forge's net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions: how the client draws a fluid type.
package net.minecraftforge.client.extensions.common;

import org.joml.Vector3f;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.Identifier;

public interface IClientFluidTypeExtensions {
    default Identifier getStillTexture() { return null; }
    default Identifier getFlowingTexture() { return null; }
    default Identifier getOverlayTexture() { return null; }
    default Identifier getRenderOverlayTexture(Minecraft minecraft) { return null; }
    default int getTintColor() { return 0xFFFFFFFF; }
    default Vector3f modifyFogColor(Camera camera, float partialTick, ClientLevel level, int renderDistance,
                                    float darkenWorldAmount, Vector3f fluidFogColor) { return fluidFogColor; }
}
