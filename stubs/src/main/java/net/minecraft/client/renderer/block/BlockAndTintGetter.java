// Stand-in for Minecraft's net.minecraft.client.renderer.block.BlockAndTintGetter: a block view that knows biome tints.
package net.minecraft.client.renderer.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ColorResolver;

public interface BlockAndTintGetter extends BlockGetter {
    int getBlockTint(BlockPos pos, ColorResolver resolver);
}
