// Stand-in for Minecraft's net.minecraft.world.item.component.Tool: how fast an item mines which blocks, and which
// blocks drop when mined with it.
package net.minecraft.world.item.component;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/** The first rule that names a block and says something (speed or drops) decides it. */
public record Tool(List<Rule> rules, float defaultMiningSpeed, int damagePerBlock, boolean canDestroyBlocksInCreative) {
    public float getMiningSpeed(BlockState state) {
        Holder<Block> block = state.getBlock().builtInRegistryHolder();
        for (Rule rule : rules) {
            if (rule.speed.isPresent() && rule.blocks.contains(block)) return rule.speed.get();
        }
        return defaultMiningSpeed;
    }

    public boolean isCorrectForDrops(BlockState state) {
        Holder<Block> block = state.getBlock().builtInRegistryHolder();
        for (Rule rule : rules) {
            if (rule.correctForDrops.isPresent() && rule.blocks.contains(block)) return rule.correctForDrops.get();
        }
        return false;
    }

    public record Rule(HolderSet<Block> blocks, Optional<Float> speed, Optional<Boolean> correctForDrops) {
        public static Rule minesAndDrops(HolderSet<Block> blocks, float speed) {
            return new Rule(blocks, Optional.of(speed), Optional.of(true));
        }

        public static Rule deniesDrops(HolderSet<Block> blocks) {
            return new Rule(blocks, Optional.empty(), Optional.of(false));
        }

        public static Rule overrideSpeed(HolderSet<Block> blocks, float speed) {
            return new Rule(blocks, Optional.of(speed), Optional.empty());
        }
    }
}
