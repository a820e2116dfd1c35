// Stand-in for Minecraft Forge's net.minecraftforge.client.FramePassManager: mods' own passes in the level frame graph.
package net.minecraftforge.client;

import com.mojang.blaze3d.framegraph.FramePass;
import net.minecraft.client.renderer.LevelTargetBundle;
import net.minecraft.client.renderer.state.level.LevelRenderState;

public final class FramePassManager {
    public interface PassDefinition {
        void extracts(LevelTargetBundle bundle, FramePass pass, LevelRenderState state);
        void executes(LevelRenderState state);
    }

    private FramePassManager() {}
}
