/*
 * Tests the mod's client side against one Minecraft client built in the static block, which ticks
 * until the client has a player in its integrated server's dev world. Tests drive that world
 * through the dev console: `file` writes command lines to "server.txt" for server commands or
 * "client.txt" for client actions, then ticks ten times. Assertions read the client's recorded
 * state: the gui's drawn list, the sound manager's played list, the particle engine and the render
 * device's draws. All tests share this client and the host player, so items, position and
 * dimension left by one test carry into the next. Several tests discard what they summon, and j34
 * ends back in the overworld.
 */
package com.renradex;

import static org.junit.jupiter.api.Assertions.*;

import com.geckolib.renderer.GeoEntityRenderer;
import com.renradex.client.KaleidarchMusic;
import com.renradex.client.SiftFluidClient;
import com.renradex.client.SpectrumParticle;
import com.renradex.registry.*;
import com.renradex.world.ModWorldKeys;

import java.nio.file.*;
import java.util.*;

import com.mojang.blaze3d.systems.RenderSystem;
import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.resources.sounds.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraft.world.BossEvent;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.client.gui.overlay.ForgeLayeredDraw;
import org.junit.jupiter.api.Test;

/** J31-J35: the client as its start makes it, its dev world (an in-process server) opened from the title screen by DevClient. */
class ClientJobsTest {
    /**
     * The single client for every test here, set once when the class is loaded.
     */
    static final Minecraft MC;

    static {
        TestServer.tick(0); // the dev console switched on and the mods loaded, as the server tests have them
        MC = new Minecraft();
        // At most five client ticks, stopping once the player exists; if the world needs longer,
        // MC.player stays null and the tests that read it fail.
        for (int i = 0; i < 5 && MC.player == null; i++) MC.runTick();
    }

    /**
     * The host is the first player in the integrated server's list, the server-side counterpart of
     * MC.player; getFirst throws if the list is empty.
     */
    static ServerPlayer host() { return MC.getSingleplayerServer().getPlayerList().getPlayers().getFirst(); }

    /**
     * Runs n whole client ticks; zero or a negative n does nothing.
     */
    static void ticks(int n) { for (int i = 0; i < n; i++) MC.runTick(); }

    /**
     * The lines replace the file's contents. The wait is a fixed ten ticks and does not check that
     * the file was consumed, unlike ItemJobsTest.run, which waits until the file is gone.
     */
    static void file(String name, String... lines) {
        try {
            Files.write(Path.of("renradex_dev", name), List.of(lines));
        } catch (java.io.IOException e) {
            // Rethrown unchecked so the test methods need not declare IOException.
            throw new java.io.UncheckedIOException(e);
        }
        ticks(10);
    }

    /**
     * Strings such as "text Plain Boss", "item renradex:sentinel_core" or "sprite
     * minecraft:boss_bar/..." from the last rendered gui, which j33 matches against.
     */
    static List<String> drawn() { return MC.gameRenderer.lastGui.drawn; }

    @Test
    void j31ClientSetup() {
        // Walks the whole entity registry but checks only types in the renradex namespace; the
        // type's string becomes the failure message.
        for (EntityType<?> type : BuiltInRegistries.ENTITY_TYPE)
            if (BuiltInRegistries.ENTITY_TYPE.getKey(type).getNamespace().equals("renradex")) assertNotNull(MC.entityRenderers.get(type), type.toString());
        // The keys are compared as a set, so a missing fluid model and any extra one both fail.
        assertEquals(Set.of(ModFluids.SHIMMERWATER.get(), ModFluids.FLOWING_SHIMMERWATER.get(), ModFluids.PRISMAGMA.get(), ModFluids.FLOWING_PRISMAGMA.get()),
                MC.getModelManager().fluidModels.keySet());
        assertEquals(SiftFluidClient.SHIMMER_TINT, MC.getModelManager().fluidModels.get(ModFluids.SHIMMERWATER.get()).tint());
        assertTrue(MC.colorResolvers.contains(SiftFluidClient.PRISM_RESOLVER));
        // The cast lets each extension's still texture be read; two match the renradex namespace,
        // as there are two still and flowing pairs above.
        assertEquals(2, MC.fluidExtensions.values().stream().filter(e -> ((net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions) e).getStillTexture().getNamespace().equals("renradex")).count());
        assertTrue(MC.gameRenderer.passes.containsKey(RenraDex.id("aurora")));
        // The whole layer list is compared, so the mod's sift_portal layer must sit exactly
        // between the camera overlay and the boss overlay.
        assertEquals(List.of(ForgeLayeredDraw.CAMERA_OVERLAY, RenraDex.id("sift_portal"), ForgeLayeredDraw.BOSS_OVERLAY), MC.gui.layers.ids);
        // Every particle type of the mod has its provider.
        for (var type : List.of(ModParticles.MINT_LEAF_TYPE, ModParticles.GLIMMER_TYPE, ModParticles.AURORA_SPARK_TYPE, ModParticles.SIFT_PORTAL_TYPE,
                ModParticles.FROST_SHARD_TYPE, ModParticles.VOID_MOTE_TYPE, ModParticles.SPECTRUM_TYPE, ModParticles.ECLIPSE_TYPE))
            assertNotNull(MC.particleEngine.createParticle(type, MC.level, 0, -50, 0, 0, 0, 0), type.toString());
    }

    @Test
    void j32KaleidarchMusic() {
        // The file's ten ticks give the client time to receive the boss and start its music.
        file("server.txt", "summon renradex:kaleidarch 8 -60 0");
        // The client holds its own copy of the boss, and its client half sheds the aura.
        Entity boss = MC.level.getEntitiesOfClass(com.renradex.entity.boss.Kaleidarch.class, MC.player.getBoundingBox().inflate(32)).getFirst();
        // The server's entity with the same id must be a different object, which shows the client
        // holds its own copy.
        assertNotSame(host().level().getEntity(boss.getId()), boss);
        // Only spectrum particles within three blocks of the client boss in x and z count as its
        // aura.
        assertTrue(MC.particleEngine.particles.stream().anyMatch(p -> p instanceof SpectrumParticle && Math.abs(p.x - boss.getX()) < 3 && Math.abs(p.z - boss.getZ()) < 3));
        // The first space-separated word of debugState is the music state; anything but NONE means
        // the fight music began.
        assertNotEquals("NONE", KaleidarchMusic.debugState().split(" ")[0]);
        assertTrue(MC.getSoundManager().played.stream().anyMatch(s -> s.getIdentifier().getPath().startsWith("music.kaleidarch")));
        // Other music is dropped while the fight's music plays; the fight's own is not.
        int played = MC.getSoundManager().played.size();
        // A vanilla music.game sound; an unchanged played count shows it was refused while the
        // fight music runs.
        MC.getSoundManager().play(new SimpleSoundInstance(SoundEvent.createVariableRangeEvent(Identifier.withDefaultNamespace("music.game")), SoundSource.MUSIC, 1, 1));
        assertEquals(played, MC.getSoundManager().played.size());
        // The boss is discarded on the server. Two ticks let the removal reach the client, and
        // debugState must then be exactly "NONE" with nothing after it.
        host().level().getEntitiesOfClass(com.renradex.entity.boss.Kaleidarch.class, host().getBoundingBox().inflate(32)).forEach(Entity::discard);
        ticks(2);
        assertEquals("NONE", KaleidarchMusic.debugState());
    }

    @Test
    void j33BossBars() {
        file("server.txt", "summon renradex:frostbloom_sentinel 0 -60 8");
        // A plain vanilla boss bar with no mod styling, shown beside the sentinel's for contrast.
        ServerBossEvent plain = new ServerBossEvent(Component.literal("Plain Boss"), BossEvent.BossBarColor.PURPLE, BossEvent.BossBarOverlay.PROGRESS);
        plain.addPlayer(host());
        ticks(2);
        // The sentinel's bar draws its name and a sentinel_core item icon. It draws no vanilla
        // blue bar sprite, while the plain bar keeps its vanilla purple background.
        assertTrue(drawn().contains("text Frostbloom Sentinel"), drawn().toString());
        assertTrue(drawn().contains("item renradex:sentinel_core"));
        assertFalse(drawn().stream().anyMatch(d -> d.startsWith("sprite minecraft:boss_bar/blue")), drawn().toString());
        assertTrue(drawn().containsAll(List.of("sprite minecraft:boss_bar/purple_background", "text Plain Boss")));
        plain.removePlayer(host());
        // Discards every SiftBoss within 32 blocks, which must include the sentinel summoned
        // above.
        host().level().getEntitiesOfClass(com.renradex.entity.boss.SiftBoss.class, host().getBoundingBox().inflate(32)).forEach(Entity::discard);
        ticks(2);
        // After removePlayer and two ticks, the plain bar is no longer drawn.
        assertFalse(drawn().contains("text Plain Boss"));
    }

    @Test
    void j34ClientEffectsEachTick() {
        // Tooltips: the set title and its numbered lines, the item's lore.
        List<String> tip = new ItemStack(ModItems.CONVERGENCE_HELMET.get()).getTooltipLines().stream().map(Component::getString).toList();
        // Exact list equality: the name, the set header, then four perk lines in this order, each
        // with a leading space.
        assertEquals(List.of("Convergence Helmet", "Convergence set:", " Builds an absorption ward after a few quiet seconds",
                " Mends the gear over time", " No fall damage", " Softens Kaleidarch damage"), tip);
        // Index 1 is the first line after the item name.
        assertTrue(new ItemStack(ModItems.AURORA_WINGS.get()).getTooltipLines().get(1).getString().startsWith("Glide"));
        var player = MC.player;
        // A server move (the console's tp) reaches the client's player, and is not undone by him.
        file("server.txt", "tp Dev 3 -60 3");
        // The integer target lands on the block centre, 3.5; the client's x and the server's z are
        // both checked.
        assertEquals(3.5, player.getX());
        assertEquals(3.5, host().getZ());
        // Aurora Wings: gliding and sprinting pushes along the look.
        host().setItemSlot(EquipmentSlot.CHEST, new ItemStack(ModItems.AURORA_WINGS.get()));
        // High above the ground at y -40, with all motion cleared, so the glide starts from rest.
        player.snapTo(0.5, -40, 0.5, 0, 0);
        player.setDeltaMovement(net.minecraft.world.phys.Vec3.ZERO);
        file("client.txt", "glide", "key sprint on");
        assertTrue(player.isFallFlying());
        // Yaw 0 faces +z, so the boost lands on z alone: 0.06 + 0.12 × 1.3 = 0.216 blocks per
        // tick.
        assertEquals(0.06 + 0.12 * 1.3, player.getDeltaMovement().z, 1e-6); // one tick of boost from rest
        ticks(3);
        // Three more boosted ticks must carry z above 0.5, so the push accumulates.
        assertTrue(player.getDeltaMovement().z > 0.5, player.getDeltaMovement().toString());
        file("client.txt", "key sprint off");
        // Kaleidite: one mid-air jump, with a ring of spectrum particles.
        host().setItemSlot(EquipmentSlot.CHEST, ItemStack.EMPTY);
        // Two ticks at ground level first, then the effect, then a lift to y -55 so the jump is
        // made in mid-air.
        player.snapTo(0.5, -60, 0.5, 0, 0);
        ticks(2);
        host().addEffect(new MobEffectInstance(ModEffects.holder(ModEffects.KALEIDOSCOPE), 400, 0));
        player.snapTo(0.5, -55, 0.5, 0, 0);
        ticks(1);
        MC.options.keyJump.setDown(true);
        // One tick with jump held; the vertical speed must then be exactly 0.62.
        MC.tick();
        assertEquals(0.62, player.getDeltaMovement().y, 1e-6);
        List<Particle> motes = MC.particleEngine.particles.stream().filter(p -> p instanceof SpectrumParticle).toList();
        // At least 24 spectrum particles form the ring.
        assertTrue(motes.size() >= 24);
        MC.options.keyJump.setDown(false);
        ticks(1);
        // The list holds the same particle objects, so their age can be followed; one tick later
        // the first is at age 1.
        assertEquals(1, motes.getFirst().age);
        ticks(28); // their lifetimes are 14 to 27 ticks
        assertTrue(motes.stream().noneMatch(Particle::isAlive));
        // Entity renderers: a Puffwool's frame state, its variant's texture.
        file("server.txt", "summon renradex:puffwool 4 -60 4");
        Entity puffwool = host().level().getEntitiesOfClass(com.renradex.entity.Puffwool.class, host().getBoundingBox().inflate(16)).getFirst();
        var renderer = (GeoEntityRenderer<?, ?>) MC.entityRenderers.get(ModEntities.PUFFWOOL.get());
        // The render state's age is one above the server entity's tickCount as read here.
        assertEquals(puffwool.tickCount + 1, renderer.lastPass.renderState().ageInTicks);
        assertTrue(renderer.lastRenderTypes.getFirst().texture().getPath().startsWith("textures/entity/puffwool_"));
        puffwool.discard();
        // Portal effects: sounds on entry and a wider view.
        BlockPos at = BlockPos.containing(player.position());
        // The portal block is placed in the player's own block, so he stands inside it.
        host().level().setBlock(at, ModBlocks.SIFT_PORTAL.get().defaultBlockState(), Block.UPDATE_KNOWN_SHAPE);
        ticks(1);
        assertTrue(MC.getSoundManager().played.stream().anyMatch(s -> s.getIdentifier().getPath().equals("block.amethyst_block.resonate")));
        // A modifier above 1 means a wider view.
        assertTrue(MC.gameRenderer.fovModifier > 1);
        host().level().removeBlock(at, false);
        // Cleared so the host is no longer counted as in a portal after the block is gone.
        host().portalProcess = null;
        ticks(2);
        assertEquals(1, MC.gameRenderer.fovModifier); // out of the portal, the effect fades
        // Blocks around the player animate on the client: an Altar's void motes.
        host().level().setBlock(at.offset(2, 0, 0), ModBlocks.SIFT_ALTAR.get().defaultBlockState(), Block.UPDATE_KNOWN_SHAPE);
        ticks(40);
        // The altar sits at x + 2, so motes within one block of x + 3 lie between the altar's x
        // and two blocks beyond it.
        assertTrue(MC.particleEngine.particles.stream().anyMatch(p -> p instanceof com.renradex.client.GlimmerParticle && Math.abs(p.x - at.getX() - 3) < 1));
        host().level().removeBlock(at.offset(2, 0, 0), false);
        // The sky of the Sift at night: the aurora pass, and the Sift's sun and moon through SkyRendererMixin.
        ServerLevel sift = MC.getSingleplayerServer().getLevel(ModWorldKeys.THE_SIFT);
        // 18000 is midnight in the day cycle.
        sift.setDayTime(18000);
        host().teleportTo(sift, 0.5, 80, 0.5, 0, 0);
        // Cleared so only the draws of the next two ticks are checked.
        RenderSystem.getDevice().draws.clear();
        ticks(2);
        assertEquals(ModWorldKeys.THE_SIFT, MC.level.dimension());
        assertTrue(RenderSystem.getDevice().draws.containsAll(List.of("The Sift aurora", "The Sift sun", "The Sift moon", "The Sift glimmer moon")));
        // The vanilla "Sun" draw must be absent in the Sift, replaced by the Sift's own.
        assertFalse(RenderSystem.getDevice().draws.contains("Sun"));
        // Back to the overworld, so later tests start where the others expect.
        host().teleportTo(MC.getSingleplayerServer().overworld(), 0.5, -60, 0.5, 0, 0);
        ticks(2);
    }

    @Test
    void j35DevClientConsole() throws Exception {
        // The dev world's save must exist on disk.
        assertTrue(Files.exists(Path.of("saves", "SiftDev", "level.txt")));
        assertNotNull(MC.level);
        // Screenshots counted beforehand; zero if the folder does not exist yet.
        long shots = Files.exists(Path.of("screenshots")) ? Files.list(Path.of("screenshots")).count() : 0;
        // Nine client actions in one file, all run within the file's ten ticks.
        file("client.txt", "camera back", "key jump on", "look 30 -10", "togglehud", "screenshot", "close", "reload", "music", "motion");
        assertEquals(CameraType.THIRD_PERSON_BACK, MC.options.getCameraType());
        assertTrue(MC.options.keyJump.isDown());
        assertEquals(30, MC.player.getYRot());
        assertEquals(-10, MC.player.getXRot());
        assertTrue(MC.gui.hud.hidden);
        // Exactly one new screenshot.
        assertEquals(shots + 1, Files.list(Path.of("screenshots")).count());
        // "camera" with no argument returns to first person, as the assertion below expects.
        file("client.txt", "key jump off", "togglehud", "camera");
        assertFalse(MC.gui.hud.hidden);
        assertEquals(CameraType.FIRST_PERSON, MC.options.getCameraType());
    }
}
