// Stand-in for Minecraft's net.minecraft.world.Containers: a broken container's stacks dropped where it stood.
package net.minecraft.world;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public final class Containers {
    public static void dropContents(Level level, BlockPos pos, Container container) {
        // Each stack drops whole here; Minecraft splits stacks into item entities of random sizes.
        for (int slot = 0; slot < container.getContainerSize(); slot++) Block.popResource(level, pos, container.getItem(slot));
    }
}
