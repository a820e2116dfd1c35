// Stand-in for Minecraft's net.minecraft.world.item.component.Tool: mining speeds and drops.
package net.minecraft.world.item.component;

import java.util.*;
import net.minecraft.core.HolderSet;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/** The first rule that names the block and says something decides. */
public record Tool(List<Rule> rules, float defaultMiningSpeed, int damagePerBlock, boolean canDestroyBlocksInCreative) {
    public float getMiningSpeed(BlockState state) {
        for (Rule r : rules) if (r.speed.isPresent() && r.blocks.contains(state.getBlock().builtInRegistryHolder())) return r.speed.get();
        return defaultMiningSpeed;
    }

    public boolean isCorrectForDrops(BlockState state) {
        for (Rule r : rules) if (r.drops.isPresent() && r.blocks.contains(state.getBlock().builtInRegistryHolder())) return r.drops.get();
        return false;
    }

    public record Rule(HolderSet<Block> blocks, Optional<Float> speed, Optional<Boolean> drops) {
        public static Rule minesAndDrops(HolderSet<Block> b, float speed) { return new Rule(b, Optional.of(speed), Optional.of(true)); }
        public static Rule deniesDrops(HolderSet<Block> b) { return new Rule(b, Optional.empty(), Optional.of(false)); }
        public static Rule overrideSpeed(HolderSet<Block> b, float speed) { return new Rule(b, Optional.of(speed), Optional.empty()); }
    }
}
