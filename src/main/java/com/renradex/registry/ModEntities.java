/*
 * Builds the mod's entity types through one Forge DeferredRegister: each field hands the register
 * a supplier that assembles an EntityType from a constructor reference, a MobCategory, a hitbox
 * width and height, an optional eye height and network tracking settings. The suppliers run only
 * once the register is attached to the mod event bus and the entity-type registry event fires, so
 * each RegistryObject is an empty handle until then and should be read through get() only after
 * registration. Creatures, ambient and water mobs, monsters and bosses (bosses also use MONSTER)
 * share one builder shape, while projectiles and boss helpers use MISC and skip loot tables.
 */
package com.renradex.registry;

import com.renradex.entity.DriftJelly;
import com.renradex.entity.Duskhound;
import com.renradex.entity.FrondStalker;
import com.renradex.entity.FrostWraith;
import com.renradex.entity.GlimmerMoth;
import com.renradex.entity.Glimmerhorn;
import com.renradex.entity.Gloomcrawler;
import com.renradex.entity.Hollow;
import com.renradex.entity.JellyHopper;
import com.renradex.entity.Leafglider;
import com.renradex.entity.LumenGolem;
import com.renradex.entity.MintWisp;
import com.renradex.entity.Mireling;
import com.renradex.entity.Mudwallow;
import com.renradex.entity.Prismfin;
import com.renradex.entity.Puffwool;
import com.renradex.entity.RustcapBrute;
import com.renradex.entity.Sandmaw;
import com.renradex.entity.Shardback;
import com.renradex.entity.Shardhen;
import com.renradex.entity.Siftling;
import com.renradex.entity.Skywhale;
import com.renradex.entity.Snufflecap;
import com.renradex.entity.Sunskink;
import com.renradex.entity.Thornmantis;
import com.renradex.entity.boss.AuroraWyrm;
import com.renradex.entity.boss.FrostbloomSentinel;
import com.renradex.entity.boss.Kaleidarch;
import com.renradex.entity.boss.KaleidarchMirror;
import com.renradex.entity.boss.MantisQueen;
import com.renradex.entity.boss.MireMother;
import com.renradex.entity.boss.PrismFocus;
import com.renradex.entity.boss.RimeKnight;
import com.renradex.entity.boss.SandstormWarden;
import com.renradex.entity.boss.TheSifter;
import com.renradex.entity.projectile.AuroraOrb;
import com.renradex.entity.projectile.ChromaOrb;
import com.renradex.entity.projectile.FrostBolt;
import com.renradex.entity.projectile.MireGlob;
import com.renradex.entity.projectile.PrismShard;
import com.renradex.entity.projectile.VoidRift;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/** Every entity type the mod registers. */
public final class ModEntities {

    /**
     * Namespace for every entry below. ENTITIES.key(name) joins this namespace with the given
     * path, so register("mire_glob", ...) and build(ENTITIES.key("mire_glob")) give the type the
     * id renradex:mire_glob only while the two string literals agree. The key passed to build
     * becomes the type's own identity, used for things like its translation key, so a typo in one
     * literal would split that identity from the registry name. Forge rejects a second
     * registration of the same name on one DeferredRegister, so each path string must stay unique
     * here.
     */
    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "renradex");

    /** Jelly Hopper — passive creature. 0.6w × 0.65h. */
    public static final RegistryObject<EntityType<JellyHopper>> JELLY_HOPPER =
            ENTITIES.register("jelly_hopper", () -> EntityType.Builder.of(JellyHopper::new, MobCategory.CREATURE)
                    .sized(0.6F, 0.65F)
                    .eyeHeight(0.45F)
                    .clientTrackingRange(10)
                    .build(ENTITIES.key("jelly_hopper")));

    /** Glimmer Moth — ambient flier. 0.5w × 0.4h. */
    public static final RegistryObject<EntityType<GlimmerMoth>> GLIMMER_MOTH =
            ENTITIES.register("glimmer_moth", () -> EntityType.Builder.of(GlimmerMoth::new, MobCategory.AMBIENT)
                    .sized(0.5F, 0.4F)
                    .eyeHeight(0.2F)
                    .clientTrackingRange(8)
                    .build(ENTITIES.key("glimmer_moth")));

    /** Drift Jelly — ambient drifter. 0.9w × 1.1h. */
    public static final RegistryObject<EntityType<DriftJelly>> DRIFT_JELLY =
            ENTITIES.register("drift_jelly", () -> EntityType.Builder.of(DriftJelly::new, MobCategory.AMBIENT)
                    .sized(0.9F, 1.1F)
                    .eyeHeight(0.6F)
                    .clientTrackingRange(10)
                    .build(ENTITIES.key("drift_jelly")));

    /** Glimmerhorn — passive creature. 0.9w × 1.4h. */
    public static final RegistryObject<EntityType<Glimmerhorn>> GLIMMERHORN =
            ENTITIES.register("glimmerhorn", () -> EntityType.Builder.of(Glimmerhorn::new, MobCategory.CREATURE)
                    .sized(0.9F, 1.4F)
                    .eyeHeight(1.3F)
                    .clientTrackingRange(10)
                    .build(ENTITIES.key("glimmerhorn")));

    /** Puffwool — passive creature. 0.9w × 1.2h. */
    public static final RegistryObject<EntityType<Puffwool>> PUFFWOOL =
            ENTITIES.register("puffwool", () -> EntityType.Builder.of(Puffwool::new, MobCategory.CREATURE)
                    .sized(0.9F, 1.2F)
                    .eyeHeight(1.0F)
                    .clientTrackingRange(10)
                    .build(ENTITIES.key("puffwool")));

    /** Shardhen — passive creature. 0.4w × 0.7h. */
    public static final RegistryObject<EntityType<Shardhen>> SHARDHEN =
            ENTITIES.register("shardhen", () -> EntityType.Builder.of(Shardhen::new, MobCategory.CREATURE)
                    .sized(0.4F, 0.7F)
                    .eyeHeight(0.6F)
                    .clientTrackingRange(10)
                    .build(ENTITIES.key("shardhen")));

    /** Snufflecap — creature. 0.9w × 0.9h. */
    public static final RegistryObject<EntityType<Snufflecap>> SNUFFLECAP =
            ENTITIES.register("snufflecap", () -> EntityType.Builder.of(Snufflecap::new, MobCategory.CREATURE)
                    .sized(0.9F, 0.9F)
                    .eyeHeight(0.65F)
                    .clientTrackingRange(10)
                    .build(ENTITIES.key("snufflecap")));

    /** Prismfin — water-ambient fish. 0.5w × 0.35h. */
    public static final RegistryObject<EntityType<Prismfin>> PRISMFIN =
            ENTITIES.register("prismfin", () -> EntityType.Builder.of(Prismfin::new, MobCategory.WATER_AMBIENT)
                    .sized(0.5F, 0.35F)
                    .eyeHeight(0.2F)
                    .clientTrackingRange(4)
                    .build(ENTITIES.key("prismfin")));

    /** Sunskink — creature. 0.6w × 0.35h. */
    public static final RegistryObject<EntityType<Sunskink>> SUNSKINK =
            ENTITIES.register("sunskink", () -> EntityType.Builder.of(Sunskink::new, MobCategory.CREATURE)
                    .sized(0.6F, 0.35F)
                    .eyeHeight(0.25F)
                    .clientTrackingRange(10)
                    .build(ENTITIES.key("sunskink")));

    /** Leafglider — creature. 0.5w × 0.45h. */
    public static final RegistryObject<EntityType<Leafglider>> LEAFGLIDER =
            ENTITIES.register("leafglider", () -> EntityType.Builder.of(Leafglider::new, MobCategory.CREATURE)
                    .sized(0.5F, 0.45F)
                    .eyeHeight(0.35F)
                    .clientTrackingRange(10)
                    .build(ENTITIES.key("leafglider")));

    /** Mudwallow — creature. 1.3w × 1.25h. */
    public static final RegistryObject<EntityType<Mudwallow>> MUDWALLOW =
            ENTITIES.register("mudwallow", () -> EntityType.Builder.of(Mudwallow::new, MobCategory.CREATURE)
                    .sized(1.3F, 1.25F)
                    .eyeHeight(1.0F)
                    .clientTrackingRange(10)
                    .build(ENTITIES.key("mudwallow")));

    /** Skywhale — ambient giant. 5w × 2.8h. */
    public static final RegistryObject<EntityType<Skywhale>> SKYWHALE =
            ENTITIES.register("skywhale", () -> EntityType.Builder.of(Skywhale::new, MobCategory.AMBIENT)
                    .sized(5.0F, 2.8F)
                    .eyeHeight(1.6F)
                    .clientTrackingRange(16)
                    .build(ENTITIES.key("skywhale")));

    /** Siftling — misc-category denizen. 0.6w × 1.5h. */
    public static final RegistryObject<EntityType<Siftling>> SIFTLING =
            ENTITIES.register("siftling", () -> EntityType.Builder.of(Siftling::new, MobCategory.MISC)
                    .sized(0.6F, 1.5F)
                    .eyeHeight(1.15F)
                    .clientTrackingRange(10)
                    .build(ENTITIES.key("siftling")));

    /** Lumen Golem — misc-category golem. 1.4w × 2.7h. */
    public static final RegistryObject<EntityType<LumenGolem>> LUMEN_GOLEM =
            ENTITIES.register("lumen_golem", () -> EntityType.Builder.of(LumenGolem::new, MobCategory.MISC)
                    .sized(1.4F, 2.7F)
                    .eyeHeight(2.3F)
                    .clientTrackingRange(10)
                    .build(ENTITIES.key("lumen_golem")));

    /** Frond Stalker — monster. 0.9w × 0.8h. */
    public static final RegistryObject<EntityType<FrondStalker>> FROND_STALKER =
            ENTITIES.register("frond_stalker", () -> EntityType.Builder.of(FrondStalker::new, MobCategory.MONSTER)
                    .sized(0.9F, 0.8F)
                    .eyeHeight(0.6F)
                    .clientTrackingRange(8)
                    .build(ENTITIES.key("frond_stalker")));

    /** Hollow — monster. 0.6w × 2.6h. */
    public static final RegistryObject<EntityType<Hollow>> HOLLOW =
            ENTITIES.register("hollow", () -> EntityType.Builder.of(Hollow::new, MobCategory.MONSTER)
                    .sized(0.6F, 2.6F)
                    .eyeHeight(2.3F)
                    .clientTrackingRange(8)
                    .build(ENTITIES.key("hollow")));

    /** Shardback — monster. 1.2w × 0.8h. */
    public static final RegistryObject<EntityType<Shardback>> SHARDBACK =
            ENTITIES.register("shardback", () -> EntityType.Builder.of(Shardback::new, MobCategory.MONSTER)
                    .sized(1.2F, 0.8F)
                    .eyeHeight(0.5F)
                    .clientTrackingRange(8)
                    .build(ENTITIES.key("shardback")));

    /** Rustcap Brute — monster. 1.4w × 2.4h. */
    public static final RegistryObject<EntityType<RustcapBrute>> RUSTCAP_BRUTE =
            ENTITIES.register("rustcap_brute", () -> EntityType.Builder.of(RustcapBrute::new, MobCategory.MONSTER)
                    .sized(1.4F, 2.4F)
                    .eyeHeight(1.9F)
                    .clientTrackingRange(10)
                    .build(ENTITIES.key("rustcap_brute")));

    /** Mint Wisp — fire-immune monster. 0.6w × 0.6h. */
    public static final RegistryObject<EntityType<MintWisp>> MINT_WISP =
            ENTITIES.register("mint_wisp", () -> EntityType.Builder.of(MintWisp::new, MobCategory.MONSTER)
                    .sized(0.6F, 0.6F)
                    .eyeHeight(0.3F)
                    .clientTrackingRange(8)
                    .fireImmune()
                    .build(ENTITIES.key("mint_wisp")));

    /** Sandmaw — monster. 1.1w × 0.9h. */
    public static final RegistryObject<EntityType<Sandmaw>> SANDMAW =
            ENTITIES.register("sandmaw", () -> EntityType.Builder.of(Sandmaw::new, MobCategory.MONSTER)
                    .sized(1.1F, 0.9F)
                    .eyeHeight(0.6F)
                    .clientTrackingRange(8)
                    .build(ENTITIES.key("sandmaw")));

    /** Thornmantis — monster. 0.8w × 1.4h. */
    public static final RegistryObject<EntityType<Thornmantis>> THORNMANTIS =
            ENTITIES.register("thornmantis", () -> EntityType.Builder.of(Thornmantis::new, MobCategory.MONSTER)
                    .sized(0.8F, 1.4F)
                    .eyeHeight(1.2F)
                    .clientTrackingRange(8)
                    .build(ENTITIES.key("thornmantis")));

    /** Mireling — monster. 0.7w × 1.8h. */
    public static final RegistryObject<EntityType<Mireling>> MIRELING =
            ENTITIES.register("mireling", () -> EntityType.Builder.of(Mireling::new, MobCategory.MONSTER)
                    .sized(0.7F, 1.8F)
                    .eyeHeight(1.5F)
                    .clientTrackingRange(8)
                    .build(ENTITIES.key("mireling")));

    /** Frost Wraith — monster. 0.7w × 1.7h. */
    public static final RegistryObject<EntityType<FrostWraith>> FROST_WRAITH =
            ENTITIES.register("frost_wraith", () -> EntityType.Builder.of(FrostWraith::new, MobCategory.MONSTER)
                    .sized(0.7F, 1.7F)
                    .eyeHeight(1.4F)
                    .clientTrackingRange(8)
                    .build(ENTITIES.key("frost_wraith")));

    /** Duskhound — monster. 0.7w × 0.95h. */
    public static final RegistryObject<EntityType<Duskhound>> DUSKHOUND =
            ENTITIES.register("duskhound", () -> EntityType.Builder.of(Duskhound::new, MobCategory.MONSTER)
                    .sized(0.7F, 0.95F)
                    .eyeHeight(0.8F)
                    .clientTrackingRange(10)
                    .build(ENTITIES.key("duskhound")));

    /** Gloomcrawler — monster. 1.0w × 0.5h. */
    public static final RegistryObject<EntityType<Gloomcrawler>> GLOOMCRAWLER =
            ENTITIES.register("gloomcrawler", () -> EntityType.Builder.of(Gloomcrawler::new, MobCategory.MONSTER)
                    .sized(1.0F, 0.5F)
                    .eyeHeight(0.3F)
                    .clientTrackingRange(8)
                    .build(ENTITIES.key("gloomcrawler")));

    /** Sandstorm Warden — boss. 1.3w × 2.9h. */
    public static final RegistryObject<EntityType<SandstormWarden>> SANDSTORM_WARDEN =
            ENTITIES.register("sandstorm_warden", () -> EntityType.Builder.of(SandstormWarden::new, MobCategory.MONSTER)
                    .sized(1.3F, 2.9F)
                    .eyeHeight(2.5F)
                    .clientTrackingRange(10)
                    .build(ENTITIES.key("sandstorm_warden")));

    /** Mantis Queen — boss. 1.4w × 2.4h. */
    public static final RegistryObject<EntityType<MantisQueen>> MANTIS_QUEEN =
            ENTITIES.register("mantis_queen", () -> EntityType.Builder.of(MantisQueen::new, MobCategory.MONSTER)
                    .sized(1.4F, 2.4F)
                    .eyeHeight(2.1F)
                    .clientTrackingRange(10)
                    .build(ENTITIES.key("mantis_queen")));

    /** Mire Mother — boss. 1.8w × 2.6h. */
    public static final RegistryObject<EntityType<MireMother>> MIRE_MOTHER =
            ENTITIES.register("mire_mother", () -> EntityType.Builder.of(MireMother::new, MobCategory.MONSTER)
                    .sized(1.8F, 2.6F)
                    .eyeHeight(2.1F)
                    .clientTrackingRange(10)
                    .build(ENTITIES.key("mire_mother")));

    /** Rime Knight — boss. 1.0w × 2.7h. */
    public static final RegistryObject<EntityType<RimeKnight>> RIME_KNIGHT =
            ENTITIES.register("rime_knight", () -> EntityType.Builder.of(RimeKnight::new, MobCategory.MONSTER)
                    .sized(1.0F, 2.7F)
                    .eyeHeight(2.4F)
                    .clientTrackingRange(10)
                    .build(ENTITIES.key("rime_knight")));

    /** Frostbloom Sentinel — boss. 2.2w × 4.2h, eye height 3.6. */
    public static final RegistryObject<EntityType<FrostbloomSentinel>> FROSTBLOOM_SENTINEL =
            ENTITIES.register("frostbloom_sentinel", () -> EntityType.Builder.of(FrostbloomSentinel::new, MobCategory.MONSTER)
                    .sized(2.2F, 4.2F)
                    .eyeHeight(3.6F)
                    .clientTrackingRange(10)
                    .build(ENTITIES.key("frostbloom_sentinel")));

    /** Aurora Wyrm — fire-immune boss. 1.9w × 1.6h, eye height 0.8. */
    public static final RegistryObject<EntityType<AuroraWyrm>> AURORA_WYRM =
            ENTITIES.register("aurora_wyrm", () -> EntityType.Builder.of(AuroraWyrm::new, MobCategory.MONSTER)
                    .sized(1.9F, 1.6F)
                    .eyeHeight(0.8F)
                    .clientTrackingRange(16)
                    .fireImmune()
                    .build(ENTITIES.key("aurora_wyrm")));

    /** The Sifter — fire-immune boss. 1.8w × 4.8h, eye height 4.2; client tracking range 12. */
    public static final RegistryObject<EntityType<TheSifter>> THE_SIFTER =
            ENTITIES.register("the_sifter", () -> EntityType.Builder.of(TheSifter::new, MobCategory.MONSTER)
                    .sized(1.8F, 4.8F)
                    .eyeHeight(4.2F)
                    .clientTrackingRange(12)
                    .fireImmune()
                    .build(ENTITIES.key("the_sifter")));

    /** Frost Bolt — projectile. */
    public static final RegistryObject<EntityType<FrostBolt>> FROST_BOLT =
            ENTITIES.register("frost_bolt", () -> EntityType.Builder.<FrostBolt>of(FrostBolt::new, MobCategory.MISC)
                    .noLootTable()
                    .sized(0.3125F, 0.3125F)
                    .clientTrackingRange(4)
                    .updateInterval(10)
                    .build(ENTITIES.key("frost_bolt")));

    /**
     * Aurora Orb is a MISC projectile with no loot table. Its 0.5 × 0.5 box is wider than Frost
     * Bolt's 0.3125. Client tracking range counts chunks, so 6 reaches players within 6 × 16 = 96
     * blocks. updateInterval(2) sends position updates every 2 ticks, which is ten times a second
     * at the normal 20 ticks per second, against twice a second for Frost Bolt's interval of 10.
     * The explicit <AuroraOrb> type witness names the builder's type argument instead of leaving
     * it to inference from the constructor reference, as on the other projectile entries.
     */
    public static final RegistryObject<EntityType<AuroraOrb>> AURORA_ORB =
            ENTITIES.register("aurora_orb", () -> EntityType.Builder.<AuroraOrb>of(AuroraOrb::new, MobCategory.MISC)
                    .noLootTable()
                    .sized(0.5F, 0.5F)
                    .clientTrackingRange(6)
                    .updateInterval(2)
                    .build(ENTITIES.key("aurora_orb")));

    /** Kaleidarch — fire-immune boss. 2.3w × 5.8h, eye height 5.1; client tracking range 16. */
    public static final RegistryObject<EntityType<Kaleidarch>> KALEIDARCH =
            ENTITIES.register("kaleidarch", () -> EntityType.Builder.of(Kaleidarch::new, MobCategory.MONSTER)
                    .sized(2.3F, 5.8F)
                    .eyeHeight(5.1F)
                    .clientTrackingRange(16)
                    .fireImmune()
                    .build(ENTITIES.key("kaleidarch")));

    /** Kaleidarch Mirror — fire-immune Kaleidarch copy with no loot table. 1.2w × 3.1h. */
    public static final RegistryObject<EntityType<KaleidarchMirror>> KALEIDARCH_MIRROR =
            ENTITIES.register("kaleidarch_mirror", () -> EntityType.Builder.of(KaleidarchMirror::new, MobCategory.MONSTER)
                    .sized(1.2F, 3.1F)
                    .eyeHeight(2.7F)
                    .clientTrackingRange(10)
                    .fireImmune()
                    .noLootTable()
                    .build(ENTITIES.key("kaleidarch_mirror")));

    /** Prism Focus — fire-immune misc entity with no loot table. 1.2w × 2.2h. */
    public static final RegistryObject<EntityType<PrismFocus>> PRISM_FOCUS =
            ENTITIES.register("prism_focus", () -> EntityType.Builder.of(PrismFocus::new, MobCategory.MISC)
                    .sized(1.2F, 2.2F)
                    .eyeHeight(1.1F)
                    .clientTrackingRange(16)
                    .fireImmune()
                    .noLootTable()
                    .build(ENTITIES.key("prism_focus")));

    /**
     * Prism Shard is a MISC projectile with no loot table and a 0.4 × 0.4 box. A tracking range of
     * 8 chunks reaches 8 × 16 = 128 blocks. The 2-tick interval matches Aurora Orb and Chroma Orb
     * and keeps clients close to the server's path for it. No eye height is set, so the builder's
     * default applies, as it does for each projectile entry in this class. Raising the interval
     * would cut network traffic but make its motion coarser on clients between updates.
     */
    public static final RegistryObject<EntityType<PrismShard>> PRISM_SHARD =
            ENTITIES.register("prism_shard", () -> EntityType.Builder.<PrismShard>of(PrismShard::new, MobCategory.MISC)
                    .noLootTable()
                    .sized(0.4F, 0.4F)
                    .clientTrackingRange(8)
                    .updateInterval(2)
                    .build(ENTITIES.key("prism_shard")));

    /**
     * Chroma Orb has the same 0.5 box and 2-tick update rate as Aurora Orb, but it is tracked out
     * to 8 chunks (128 blocks) instead of 6 (96). Each type keeps its own builder values, so
     * tuning one orb leaves the other unchanged. Like the other projectiles it has no loot table
     * and sits in MISC, which keeps it out of the spawn caps that count creatures and monsters.
     */
    public static final RegistryObject<EntityType<ChromaOrb>> CHROMA_ORB =
            ENTITIES.register("chroma_orb", () -> EntityType.Builder.<ChromaOrb>of(ChromaOrb::new, MobCategory.MISC)
                    .noLootTable()
                    .sized(0.5F, 0.5F)
                    .clientTrackingRange(8)
                    .updateInterval(2)
                    .build(ENTITIES.key("chroma_orb")));

    /**
     * Void Rift is a MISC entity with no loot table and a 0.5 × 0.5 box, tracked within 6 chunks
     * (96 blocks). Its 4-tick interval sends updates five times a second at 20 ticks per second.
     * That sits between the orbs' and shard's 2 ticks (ten times a second) and the bolt's and
     * glob's 10 ticks (twice a second). A larger interval lowers network load, and a smaller one
     * makes client motion smoother.
     */
    public static final RegistryObject<EntityType<VoidRift>> VOID_RIFT =
            ENTITIES.register("void_rift", () -> EntityType.Builder.<VoidRift>of(VoidRift::new, MobCategory.MISC)
                    .noLootTable()
                    .sized(0.5F, 0.5F)
                    .clientTrackingRange(6)
                    .updateInterval(4)
                    .build(ENTITIES.key("void_rift")));

    /**
     * Mire Glob has the smallest box in this class at 0.3 × 0.3, just under Frost Bolt's 0.3125.
     * It has the same 4-chunk tracking range, which is 4 × 16 = 64 blocks, and the same 10-tick
     * interval, so clients get its position twice a second at 20 ticks per second.
     */
    public static final RegistryObject<EntityType<MireGlob>> MIRE_GLOB =
            ENTITIES.register("mire_glob", () -> EntityType.Builder.<MireGlob>of(MireGlob::new, MobCategory.MISC)
                    .noLootTable()
                    .sized(0.3F, 0.3F)
                    .clientTrackingRange(4)
                    .updateInterval(10)
                    .build(ENTITIES.key("mire_glob")));

    /**
     * Private so the class is never instantiated, because it only holds static handles. Its static
     * initialisers run the register calls in field order when the class first loads. That loading
     * must happen before ENTITIES is attached and the registry event fires, or the event would
     * miss these entries.
     */
    private ModEntities() {}
}
