package com.renradex.registry;

import com.renradex.RenraDex;

import net.minecraft.core.registries.Registries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

/**
 * The tags the mod's mechanics key on. Their members come from data, so a
 * data pack can extend any of them.
 */
public final class ModTags {

    /** Block tags. */
    public static final class Blocks {
        /** Blocks that make up a Sift portal frame. */
        public static final TagKey<Block> SIFT_PORTAL_FRAME =
                TagKey.create(Registries.BLOCK, RenraDex.id("sift_portal_frame"));

        /** The MintWood log set. */
        public static final TagKey<Block> MINTWOOD_LOGS =
                TagKey.create(Registries.BLOCK, RenraDex.id("mintwood_logs"));
        /** The DuskWood log set. */
        public static final TagKey<Block> DUSKWOOD_LOGS =
                TagKey.create(Registries.BLOCK, RenraDex.id("duskwood_logs"));
        /**
         * TagKey.create only builds a key. A misspelled path or a missing data file gives an empty
         * tag that matches nothing, with no error.
         */
        public static final TagKey<Block> BOSS_PROOF =
                TagKey.create(Registries.BLOCK, RenraDex.id("boss_proof"));

        /** Blocks the Paxel is the right tool for. */
        public static final TagKey<Block> MINEABLE_WITH_PAXEL =
                TagKey.create(Registries.BLOCK, RenraDex.id("mineable/paxel"));

        /** Blocks grazing mobs may eat. */
        public static final TagKey<Block> GRAZABLE =
                TagKey.create(Registries.BLOCK, RenraDex.id("grazable"));

        /** Ground a Prismelon stem may grow on. */
        public static final TagKey<Block> SUPPORTS_PRISMELON_STEM =
                TagKey.create(Registries.BLOCK, RenraDex.id("supports_prismelon_stem"));
        /** Ground a Prismelon fruit may rest on. */
        public static final TagKey<Block> SUPPORTS_PRISMELON =
                TagKey.create(Registries.BLOCK, RenraDex.id("supports_prismelon"));
        /** Ground a Prism Cactus may stand on. */
        public static final TagKey<Block> SUPPORTS_PRISM_CACTUS =
                TagKey.create(Registries.BLOCK, RenraDex.id("supports_prism_cactus"));

        /**
         * Block and item tags live in separate registries, so the same path names two different
         * tags. mintwood_logs and duskwood_logs appear here and in Items, and each needs its own
         * data entry.
         */
        private Blocks() {}
    }

    /** Item tags. */
    public static final class Items {
        /** Materials for Siftite tools. */
        public static final TagKey<Item> SIFTITE_TOOL_MATERIALS =
                TagKey.create(Registries.ITEM, RenraDex.id("siftite_tool_materials"));
        /** Materials for Aurorite tools. */
        public static final TagKey<Item> AURORITE_TOOL_MATERIALS =
                TagKey.create(Registries.ITEM, RenraDex.id("aurorite_tool_materials"));
        /** Repair ingredients for Siftite armor. */
        public static final TagKey<Item> REPAIRS_SIFTITE_ARMOR =
                TagKey.create(Registries.ITEM, RenraDex.id("repairs_siftite_armor"));
        /** Repair ingredients for Aurorite armor. */
        public static final TagKey<Item> REPAIRS_AURORITE_ARMOR =
                TagKey.create(Registries.ITEM, RenraDex.id("repairs_aurorite_armor"));
        /** Materials for Prismium tools. */
        public static final TagKey<Item> PRISMIUM_TOOL_MATERIALS =
                TagKey.create(Registries.ITEM, RenraDex.id("prismium_tool_materials"));
        /** Repair ingredients for Prismium armor. */
        public static final TagKey<Item> REPAIRS_PRISMIUM_ARMOR =
                TagKey.create(Registries.ITEM, RenraDex.id("repairs_prismium_armor"));
        /** Repair ingredients for boss weapons. */
        public static final TagKey<Item> BOSS_WEAPON_REPAIR =
                TagKey.create(Registries.ITEM, RenraDex.id("boss_weapon_repair"));
        /** Repair ingredients for Convergence gear. */
        public static final TagKey<Item> REPAIRS_CONVERGENCE =
                TagKey.create(Registries.ITEM, RenraDex.id("repairs_convergence"));
        /** The Convergence gear set. */
        public static final TagKey<Item> CONVERGENCE_GEAR =
                TagKey.create(Registries.ITEM, RenraDex.id("convergence_gear"));
        /** Repair ingredients for Kaleidite gear. */
        public static final TagKey<Item> REPAIRS_KALEIDITE =
                TagKey.create(Registries.ITEM, RenraDex.id("repairs_kaleidite"));
        /** The Kaleidite gear set. */
        public static final TagKey<Item> KALEIDITE_GEAR =
                TagKey.create(Registries.ITEM, RenraDex.id("kaleidite_gear"));
        /** The MintWood log set (see the block twin). */
        public static final TagKey<Item> MINTWOOD_LOGS =
                TagKey.create(Registries.ITEM, RenraDex.id("mintwood_logs"));
        /** The DuskWood log set (see the block twin). */
        public static final TagKey<Item> DUSKWOOD_LOGS =
                TagKey.create(Registries.ITEM, RenraDex.id("duskwood_logs"));
        // Foods for each of the mod's creatures.
        public static final TagKey<Item> JELLY_HOPPER_FOOD =
                TagKey.create(Registries.ITEM, RenraDex.id("jelly_hopper_food"));
        /**
         * Each creature has its own tag so a data pack can change one diet alone. An empty tag
         * means no item counts as that creature's food.
         */
        public static final TagKey<Item> GLIMMERHORN_FOOD =
                TagKey.create(Registries.ITEM, RenraDex.id("glimmerhorn_food"));
        public static final TagKey<Item> PUFFWOOL_FOOD =
                TagKey.create(Registries.ITEM, RenraDex.id("puffwool_food"));
        public static final TagKey<Item> SHARDHEN_FOOD =
                TagKey.create(Registries.ITEM, RenraDex.id("shardhen_food"));
        public static final TagKey<Item> SNUFFLECAP_FOOD =
                TagKey.create(Registries.ITEM, RenraDex.id("snufflecap_food"));
        public static final TagKey<Item> SUNSKINK_FOOD =
                TagKey.create(Registries.ITEM, RenraDex.id("sunskink_food"));
        public static final TagKey<Item> LEAFGLIDER_FOOD =
                TagKey.create(Registries.ITEM, RenraDex.id("leafglider_food"));
        public static final TagKey<Item> MUDWALLOW_FOOD =
                TagKey.create(Registries.ITEM, RenraDex.id("mudwallow_food"));

        private Items() {}
    }

    /**
     * Holder only; the keys live in the nested Blocks and Items classes.
     */
    private ModTags() {}
}
