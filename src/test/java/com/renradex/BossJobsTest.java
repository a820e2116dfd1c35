package com.renradex;

import static com.renradex.TestServer.DEV;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renradex.entity.boss.*;
import com.renradex.registry.ModItems;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** J5-J12: the bosses fight Dev with their attacks and minions, show a falling boss bar, and die. */
class BossJobsTest {
    /**
     * One overworld shared by every test here; each fight uses its own x so the bosses summoned in
     * turn do not meet.
     */
    private static final ServerLevel L = TestServer.overworld();
    /** The most entities of each type seen at once around the fight. */
    private final Map<String, Integer> peak = new TreeMap<>();
    /** Ticks in which Dev was hurt. */
    private int hits;

    @BeforeEach
    void sturdyDev() {
        // A 400-health pool so no single tick of boss damage can kill Dev; run() refills it every
        // tick anyway.
        DEV.getAttribute(Attributes.MAX_HEALTH).setBaseValue(400);
        // Every boss is fought with the Convergence sword; the Kaleidarch test relies on it to
        // strike through the Ward.
        DEV.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.CONVERGENCE_SWORD.get()));
    }

    @AfterEach
    void plainDev() {
        // Restored to 20 before health is set, so the health is not left above the vanilla maximum
        // for the next test.
        DEV.getAttribute(Attributes.MAX_HEALTH).setBaseValue(20);
        DEV.setHealth(20);
        DEV.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
    }

    private static AABB box(Entity e) {
        // Counts entities within 40 blocks of the boss, moving with it, so minions and projectiles
        // near the fight are seen.
        return e.getBoundingBox().inflate(40);
    }

    private static DamageSource byDev() {
        return DEV.damageSources().playerAttack(DEV);
    }

    /**
     * The bar is a private field of SiftBoss; renaming "bossEvent" makes every bar check here
     * throw NoSuchFieldException.
     */
    private static ServerBossEvent bar(SiftBoss b) throws ReflectiveOperationException {
        var f = SiftBoss.class.getDeclaredField("bossEvent");
        f.setAccessible(true);
        return (ServerBossEvent) f.get(b);
    }

    private static int count(Class<? extends Entity> type) {
        // A fixed box around the Kaleidarch arena at 2300, 2390, unlike box(), which follows the
        // boss.
        return L.getEntitiesOfClass(type, new AABB(2200, -80, 2280, 2400, 0, 2400)).size();
    }

    /** Ticks, healing Dev each tick; returns the attacks seen, counting Dev's hurts and the entities around. */
    private Set<Integer> run(SiftBoss b, int ticks) {
        // Sorted, so a failing assert lists the attack ids in order.
        Set<Integer> seen = new TreeSet<>();
        for (int i = 0; i < ticks; i++) {
            // Heal first, so any shortfall after the tick is damage taken in that very tick.
            DEV.setHealth(DEV.getMaxHealth());
            TestServer.tick(1);
            // hits and peak are instance fields; JUnit makes a new instance per test, so they add
            // up over one test only.
            hits += DEV.getHealth() < DEV.getMaxHealth() ? 1 : 0;
            seen.add(b.getAttack());
            Map<String, Integer> now = new TreeMap<>();
            for (Entity e : L.getEntitiesOfClass(Entity.class, box(b)))
                now.merge(BuiltInRegistries.ENTITY_TYPE.getKey(e.getType()).getPath(), 1, Integer::sum);
            // Keeps the highest count per entity type over all ticks, not the count at the end.
            now.forEach((k, v) -> peak.merge(k, v, Math::max));
        }
        return seen;
    }

    /**
     * Summons the boss 5 blocks from Dev, lets it fight, hits it from Dev through the console, drops it under
     * half health so it calls its minions, checks the attacks, minions, hurts on Dev and the bar, then kills it.
     */
    private <T extends SiftBoss> T fight(Class<T> type, String id, int x, String minion, int... attacks) throws Exception {
        // The boss appears 5 blocks east of Dev at y -60, z 2200.
        TestServer.console("tp Dev " + x + " -60 2200", "summon renradex:" + id + " " + (x + 5) + " -60 2200");
        // One tick adds the new boss to the level and lets its bar pick up the nearby Dev.
        TestServer.tick(1);
        T b = L.getEntitiesOfClass(type, new AABB(x, -70, 2190, x + 10, -40, 2210)).getFirst();
        assertTrue(bar(b).getPlayers().contains(DEV), id + " shows its bar to Dev");
        // 150 ticks at full health, before any minions are due.
        Set<Integer> seen = run(b, 150);
        // 2 blocks from the boss, within reach of the console's attack.
        DEV.teleportTo(b.getX() + 2, b.getY(), b.getZ());
        TestServer.console("!attack renradex:" + id);
        assertTrue(b.getHealth() < b.getMaxHealth() && bar(b).getProgress() < 1.0F, id + " hurt by Dev, bar falls");
        // 40% of maximum health is below half, where the bosses call their minions.
        b.setHealth(b.getMaxHealth() * 0.4F);
        // 260 more ticks, 410 in all, to see the listed attacks.
        seen.addAll(run(b, 260));
        for (int a : attacks) assertTrue(seen.contains(a), id + " ran attack " + a + ": " + seen);
        assertTrue(hits > 0, id + " hurt Dev");
        // Two or more of the minion type alive at once, not two over the whole fight.
        if (minion != null) assertTrue(peak.getOrDefault(minion, 0) >= 2, id + " summoned " + minion + ": " + peak);
        // The bar's progress must equal the health fraction, e.g. 0.4 just after the health is set
        // to 40%.
        assertEquals(b.getHealth() / b.getMaxHealth(), bar(b).getProgress(), 1.0E-4F);
        b.hurtServer(L, byDev(), 5000);
        // Vanilla removes a dead mob after 20 death ticks; 25 leaves a margin.
        TestServer.tick(25);
        assertTrue(b.isDeadOrDying() && b.isRemoved(), id + " died");
        // Minions outlive their boss, so they are cleared before they reach other tests.
        if (minion != null) TestServer.console("kill @e[type=renradex:" + minion + "]");
        return b;
    }

    @Test
    void frostbloomSentinel() throws Exception {
        fight(FrostbloomSentinel.class, "frostbloom_sentinel", 2020, "mint_wisp", FrostbloomSentinel.NOVA, FrostbloomSentinel.SUMMON);
    }

    @Test
    void auroraWyrm() throws Exception {
        TestServer.console("tp Dev 2070 -60 2250", "summon renradex:aurora_wyrm 2075 -60 2250");
        AuroraWyrm w = L.getEntitiesOfClass(AuroraWyrm.class, new AABB(2060, -70, 2240, 2080, -40, 2260)).getFirst();
        run(w, 60);
        // The body trails the head: 1.8 blocks to the first segment, then 1.5 between segments.
        WyrmPart[] parts = w.getSegments();
        // Eleven segments, indices 0 to 10.
        assertEquals(11, parts.length);
        assertEquals(1.8, Math.sqrt(parts[0].distanceToSqr(w)), 0.01);
        assertEquals(1.5, Math.sqrt(parts[10].distanceToSqr(parts[9])), 0.01);
        // A hit on a segment is the wyrm's.
        float hp = w.getHealth();
        // true means the hit was taken; the loss shows on the head's health.
        assertTrue(parts[5].hurtServer(L, byDev(), 10));
        assertTrue(w.getHealth() < hp);
        w.kill(L);
        // Waits for the killed wyrm to be removed before fight() summons a second one.
        TestServer.tick(25);
        fight(AuroraWyrm.class, "aurora_wyrm", 2070, null, AuroraWyrm.ORBS);
        assertTrue(peak.getOrDefault("aurora_orb", 0) > 0, "aurora orbs fired: " + peak);
    }

    @Test
    void theSifter() throws Exception {
        fight(TheSifter.class, "the_sifter", 2120, "hollow", TheSifter.RIFTS, TheSifter.HOLLOWS);
        assertTrue(peak.getOrDefault("void_rift", 0) > 0, "void rifts fired: " + peak);
    }

    @Test
    void sandstormWarden() throws Exception {
        fight(SandstormWarden.class, "sandstorm_warden", 2170, "sandmaw", SandstormWarden.SUMMON);
    }

    @Test
    void mantisQueen() throws Exception {
        fight(MantisQueen.class, "mantis_queen", 2220, "thornmantis", MantisQueen.BROOD);
    }

    @Test
    void mireMother() throws Exception {
        fight(MireMother.class, "mire_mother", 2270, "mireling", MireMother.BROOD);
    }

    @Test
    void rimeKnight() throws Exception {
        fight(RimeKnight.class, "rime_knight", 2320, "frost_wraith", RimeKnight.WRAITHS);
    }

    /** Shatters every lit Focus through the console, as Dev's sword would. */
    private void breakFoci(Kaleidarch k) {
        Vec3 at = DEV.position();
        for (PrismFocus f : L.getEntitiesOfClass(PrismFocus.class, new AABB(2200, -80, 2280, 2400, 0, 2400))) {
            // 2 blocks south of the Focus so the console's attack reaches it.
            DEV.teleportTo(f.getX(), f.getY(), f.getZ() + 2);
            TestServer.console("!attack renradex:prism_focus");
        }
        DEV.teleportTo(at.x, at.y, at.z);
        assertEquals(0, count(PrismFocus.class));
        // The shield needs a few ticks to notice that the foci are gone.
        run(k, 10);
        assertFalse(k.isShielded());
    }

    /** Sets the health, then one full-force blow from Dev (past the hurt cooldown). */
    private void blow(Kaleidarch k, float health) {
        // 11 ticks clear the hurt cooldown left by any earlier hit, so the 50 lands in full.
        TestServer.tick(11);
        // Health is set first so the blow crosses the threshold under test.
        k.setHealth(health);
        k.hurtServer(L, byDev(), 50);
    }

    @Test
    void kaleidarchFight() throws Exception {
        // Three pedestals around the summon point: 4 blocks west, 4 east and 8 south.
        TestServer.console("tp Dev 2300 -60 2380", "setblock 2296 -60 2390 renradex:prism_pedestal",
                "setblock 2304 -60 2390 renradex:prism_pedestal", "setblock 2300 -60 2398 renradex:prism_pedestal",
                "summon renradex:kaleidarch 2300 -60 2390");
        Kaleidarch k = L.getEntitiesOfClass(Kaleidarch.class, new AABB(2290, -70, 2380, 2310, -40, 2400)).getFirst();
        // Phase 0: summoned but not yet awake.
        assertEquals(0, k.phase());
        k.setHomeTo(new BlockPos(2300, -61, 2390), 32); // bound home and kept, as a spawner binds its boss
        k.setPersistenceRequired();
        // Awakens and lights a Focus on each pedestal; shielded, so Dev's blow does nothing.
        run(k, 110);
        assertEquals(1, k.phase());
        assertEquals(3, count(PrismFocus.class));
        assertTrue(k.isShielded() && bar(k).getPlayers().contains(DEV));
        TestServer.console("!attack renradex:kaleidarch");
        // Still full health: the shield took the whole blow.
        assertEquals(2400.0F, k.getHealth());
        breakFoci(k);
        // Unshielded, Convergence gear strikes through the Ward; other weapons are softened to a quarter.
        TestServer.console("!attack renradex:kaleidarch");
        // Damage from one Convergence blow, the baseline for the warded blow below.
        float convergence = 2400.0F - k.getHealth();
        assertTrue(convergence > 0);
        DEV.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.PRISMIUM_SWORD.get()));
        // Past the hurt cooldown, so the second blow is not dropped.
        TestServer.tick(11);
        float hp = k.getHealth();
        TestServer.console("!attack renradex:kaleidarch");
        // A quarter of the Convergence damage is asserted only as under a half, to leave a margin.
        assertTrue(hp - k.getHealth() < convergence / 2, "warded blow");
        DEV.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.CONVERGENCE_SWORD.get()));
        // Forced attacks run their course; MIRRORS calls three mirrors.
        TestServer.console("!bossattack " + Kaleidarch.MIRRORS);
        assertTrue(run(k, 40).contains(Kaleidarch.MIRRORS));
        assertEquals(3, count(KaleidarchMirror.class));
        TestServer.console("!bossattack " + Kaleidarch.NOVA);
        assertTrue(run(k, 80).contains(Kaleidarch.NOVA) && hits > 0);
        // Two thirds down it shatters into phase 2, invulnerable meanwhile.
        blow(k, 2400 * 0.67F);
        assertEquals(Kaleidarch.SHATTER, k.getAttack());
        // false: the hit is refused while SHATTER runs.
        assertFalse(k.hurtServer(L, byDev(), 50));
        run(k, 75);
        assertEquals(2, k.phase());
        // Dev leaves: the arena resets to a fresh first phase at home, foci relit, mirrors gone.
        TestServer.console("tp Dev 2020 -60 2020");
        run(k, 205);
        assertEquals(1, k.phase());
        assertEquals(2400.0F, k.getHealth());
        // Home was bound at y -61, the block under the boss; it stands at -60 on top of it.
        assertEquals(new BlockPos(2300, -60, 2390), k.blockPosition());
        assertEquals(3, count(PrismFocus.class));
        assertEquals(0, count(KaleidarchMirror.class));
        TestServer.console("tp Dev 2300 -60 2380");
        breakFoci(k);
        blow(k, 2400 * 0.67F);
        run(k, 75);
        assertEquals(2, k.phase());
        // Then at a third it rises into phase 3.
        blow(k, 2400 * 0.34F);
        assertEquals(Kaleidarch.ASCEND, k.getAttack());
        run(k, 85);
        assertEquals(3, k.phase());
        // The end of the first life is a rebirth: 1200 health, half the foci relit.
        blow(k, 1);
        assertEquals(Kaleidarch.REBIRTH, k.getAttack());
        run(k, 165);
        assertEquals(4, k.phase());
        assertEquals(1200.0F, k.getMaxHealth());
        // Allows 40 either way after 165 ticks of the new phase.
        assertEquals(1200.0F, k.getHealth(), 40.0F);
        assertEquals(2, count(PrismFocus.class));
        breakFoci(k);
        // The last lethal blow starts DYING; it dies when that ends.
        blow(k, 1);
        assertEquals(Kaleidarch.DYING, k.getAttack());
        assertTrue(k.isAlive());
        run(k, 105);
        assertTrue(k.isRemoved() && k.isDeadOrDying());
    }
}
