package com.renradex.client;

import com.renradex.RenraDex;
import com.renradex.entity.boss.Kaleidarch;
import com.renradex.entity.boss.PrismFocus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.util.ARGB;
import net.minecraft.util.Mth;
import net.minecraft.util.Util;
import net.minecraft.world.BossEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.CustomizeGuiOverlayEvent;

import org.jspecify.annotations.Nullable;

/**
 * Custom boss bars for the mod's bosses: a themed column fill, a draining damage trail,
 * emblem items either side and a health readout. The Kaleidarch also shows its form,
 * phase notches and shield state.
 */
public final class SiftBossBar {
    /**
     * Bar size in GUI pixels.
     */
    private static final int W = 200;
    private static final int H = 7;
    /** Vertical spacing to the next boss bar. */
    private static final int INCREMENT = 40;

    /**
     * colours are gradient stops, and columnColour needs at least two. accent colours the frame
     * and title. emblem is an item path in the mod namespace.
     */
    private record Theme(int[] colours, int accent, String emblem) {}

    /**
     * Keys are the entity ids after "entity.renradex.". A boss without an entry gets the vanilla
     * bar.
     */
    private static final Map<String, Theme> THEMES = Map.of(
            // The only boss whose whole bar is the rainbow.
            "kaleidarch", new Theme(new int[] {
                    0xFFFF8FD0, 0xFFFFCF6A, 0xFFA8FFBF,
                    0xFF7FDCFF, 0xFFC27CFF}, 0xFFE6DEFC, "kaleidoscope"),
            "frostbloom_sentinel", new Theme(new int[] {
                    0xFF3E8AAE, 0xFF7FE2F5, 0xFFE8FFFF, 0xFFFFC2EE}, 0xFFBDF0F2, "sentinel_core"),
            "aurora_wyrm", new Theme(new int[] {
                    0xFF7A2C9B, 0xFFE08EE0, 0xFF7FF5D0, 0xFF88EAD8}, 0xFFFFD0F4, "aurora_heart"),
            "the_sifter", new Theme(new int[] {
                    0xFF2A2140, 0xFF5D4F86, 0xFF9A8CC8, 0xFFE6DEFC}, 0xFFB99CFF, "heart_of_the_sift"),
            "sandstorm_warden", new Theme(new int[] {
                    0xFF8A5A2A, 0xFFE0A860, 0xFFFFE0A0}, 0xFFFFE0A0, "sandstride_charm"),
            "mantis_queen", new Theme(new int[] {
                    0xFF2E6A2A, 0xFF7ACB4A, 0xFFD8FF8A}, 0xFFC8F08A, "mantis_charm"),
            "mire_mother", new Theme(new int[] {
                    0xFF3A3A1A, 0xFF6A7A2A, 0xFFA8C060}, 0xFFC0D890, "bog_charm"),
            "rime_knight", new Theme(new int[] {
                    0xFF4A6A9A, 0xFF9FD0F0, 0xFFF0FAFF}, 0xFFD8F0FF, "rime_charm")
    );

    /**
     * Indexed by form, which is 1 to 4 for the Kaleidarch.
     */
    private static final String[] NUMERALS = {"", "I", "II", "III", "IV"};
    /**
     * One trail per bar id. Entries are pruned in trail().
     */
    private static final Map<UUID, Trail> TRAILS = new HashMap<>();

    private SiftBossBar() {
    }

    public static void register() {
        CustomizeGuiOverlayEvent.BossEventProgress.BUS.addListener(SiftBossBar::onBossBar);
    }

    /** Gives themed bars extra vertical room for the text above and below them. */
    private static void onBossBar(CustomizeGuiOverlayEvent.BossEventProgress event) {
        if (id(event.getBossEvent().getName()) != null) {
            event.setIncrement(INCREMENT);
        }
    }

    /** The themed boss id behind a bar's title, or null for any other bar. */
    public static @Nullable String id(Component name) {
        // Only translatable names under entity.renradex. that have a theme match. Literal names
        // always return null.
        if (name.getContents() instanceof TranslatableContents t
                && t.getKey().startsWith("entity.renradex.")) {
            String id = t.getKey().substring("entity.renradex.".length());
            return THEMES.containsKey(id) ? id : null;
        }
        return null;
    }

    /** Draws a themed bar. Returns false for bars without a theme, which vanilla renders. */
    public static boolean render(GuiGraphicsExtractor g, int y, BossEvent event) {
        String id = id(event.getName());
        if (id == null) return false;
        Theme theme = THEMES.get(id);
        Minecraft mc = Minecraft.getInstance();
        Font font = mc.font;
        long ms = Util.getMillis();
        // Seconds, wrapping every 100 s so the float keeps enough precision for the sine
        // animations.
        float time = ms % 100_000L / 1000.0F;

        int x0 = g.guiWidth() / 2 - W / 2;
        float hp = Mth.clamp(event.getProgress(), 0.0F, 1.0F);
        Trail trailState = trail(event.getId(), hp, ms);
        float trail = trailState.value;

        LivingEntity raw = find(mc, id);
        Kaleidarch kal = raw instanceof Kaleidarch k ? k : null;
        // Form 0 means the bar is not the Kaleidarch's. Phase 0 is shown as form 1.
        int form = kal != null ? Math.max(1, kal.phase()) : 0;
        boolean eclipse = form == 4;
        boolean shield = kal != null && kal.isShielded();
        // A recent drop in health flashes the frame white.
        long hitAge = ms - trailState.lastHit;
        // Priority is hit flash (150 ms after a recorded drop), then shield, then eclipse, then
        // the theme accent.
        int halo = hitAge < 150 ? 0xFFFFFFFF : shield ? 0xFF9FE6FF
                : eclipse ? 0xFF7B4DFF : theme.accent();

        // Frame: a dark plate with a coloured outline.
        g.fill(x0 - 3, y - 2, x0 + W + 3, y + H + 2, 0xFF0A0714);
        g.outline(x0 - 2, y - 1, W + 4, H + 2, ARGB.color(0xC0, halo));
        g.fill(x0, y, x0 + W, y + H, 0xFF1A1228);

        // For example, hp 0.5 fills 100 columns.
        int fillW = Math.round(hp * W);
        int trailW = Math.round(trail * W);
        // Recently lost health, draining behind the fill.
        if (trailW > fillW) {
            g.fill(x0 + fillW, y, x0 + trailW, y + H, 0xD0FFF4E0);
        }
        // The fill is drawn one pixel column at a time so each column gets its own colour.
        for (int i = 0; i < fillW; i++) {
            g.fill(x0 + i, y, x0 + i + 1, y + H,
                    columnColour(theme, id, eclipse, i, time));
        }
        if (fillW > 0) {
            // Reflective highlight over the live column + a gentle travelling shine.
            g.fill(x0, y, x0 + fillW, y + 1, 0x70FFFFFF);
            g.fill(x0, y + H - 1, x0 + fillW, y + H, 0x50000000);
            // The shine sweeps from -20 to W+20 every 3 s. For example, time 1.5 puts it at x 100.
            // It is 12 columns wide, peaks at alpha 90 and is clipped to the live fill.
            int shineX = (int) (time % 3.0F / 3.0F * (W + 40)) - 20;
            for (int i = Math.max(0, shineX - 6); i < Math.min(fillW, shineX + 6); i++) {
                int a = (int) (90 * (1.0F - Math.abs(i - shineX) / 6.0F));
                g.fill(x0 + i, y + 1, x0 + i + 1, y + H - 1, ARGB.color(a, 0xFFFFFF));
            }
        }

        // Phase notches at the thirds of the bar.
        if (kal != null && !eclipse) {
            // The notches land on columns 67 and 133.
            for (float n : new float[] {1F / 3F, 2F / 3F}) {
                int nx = x0 + Math.round(n * W);
                g.fill(nx, y - 1, nx + 1, y + H + 1, 0xFF0A0714);
                g.fill(nx - 1, y + H + 2, nx + 2, y + H + 3, halo);
            }
        }

        if (shield) {
            // The shield: scrolling stripes over the whole bar.
            int scroll = (int) (time * 14);
            for (int i = 0; i < W; i++) {
                // Three of every eight columns get a stripe.
                if (((i + scroll) & 7) < 3) {
                    g.fill(x0 + i, y, x0 + i + 1, y + H, 0x70E6F4FF);
                }
            }
        }

        // Emblem items either side of the bar.
        Item emblem = BuiltInRegistries.ITEM.getValue(RenraDex.id(theme.emblem));
        ItemStack stack = new ItemStack(emblem);
        g.item(stack, x0 - 21, y - 5);
        g.item(stack, x0 + W + 5, y - 5);

        // Title, colour by stage of the fight.
        int titleColour = eclipse ? 0xFFC8A8FF : shield ? 0xFFCFF4FF : theme.accent();
        g.centeredText(font, event.getName(), g.guiWidth() / 2, y - 11, titleColour);

        // Below the bar: the Kaleidarch's form and shield state, and the health readout.
        int below = y + H + 4;
        if (kal != null) {
            Component formName = Component.translatable("bossbar.renradex.form",
                    NUMERALS[form], Component.translatable("bossbar.renradex.kaleidarch.form" + form));
            small(g, font, formName, x0, below, eclipse ? 0xFFB99CFF : 0xFFE6DEFC);
            if (shield) {
                // Counts prism foci within 64 blocks of the boss's box.
                int foci = mc.level == null ? 0 : mc.level.getEntitiesOfClass(PrismFocus.class,
                        kal.getBoundingBox().inflate(64)).size();
                Component lock = Component.translatable("bossbar.renradex.shield", foci);
                int pulse = ARGB.srgbLerp(0.5F + 0.5F * Mth.sin(time * 4.0F), 0xFF7FC8E8, 0xFFE6FAFF);
                // Small text is drawn at 0.75 scale, so the measured width is scaled to centre it.
                small(g, font, lock, g.guiWidth() / 2 - (int) (font.width(lock) * 0.75F / 2), below + 8, pulse);
            }
        }
        // Shows exact health when the entity is loaded nearby, and otherwise a percentage from the
        // bar progress.
        String amounts = raw != null
                ? String.format("%d / %d", Mth.ceil(raw.getHealth()), Mth.ceil(raw.getMaxHealth()))
                : Math.round(hp * 100) + "%";
        small(g, font, Component.literal(amounts + " \u2764"),
                x0 + W - (int) (font.width(amounts + " \u2764") * 0.75F), below, 0xFFFFB0C8);
        return true;
    }

    /**
     * The colour of one column of the fill: the eclipse pattern, a drifting rainbow for the
     * Kaleidarch, or the theme's gradient with a gentle pulse.
     */
    private static int columnColour(Theme theme, String id, boolean eclipse, int i, float time) {
        // t runs from 0 at the first column to 1 at the last.
        float t = i / (float) (W - 1);
        if (eclipse) {
            // A moving dark-violet wave with occasional white sparks.
            float chase = 0.5F + 0.5F * Mth.sin(t * 9.0F - time * 2.5F);
            int c = ARGB.srgbLerp(chase, 0xFF2A1640, 0xFF7B4DFF);
            // A column turns white when this is 0 mod 97. The time term shifts which columns
            // spark.
            int spark = (i * 37 + (int) (time * 12) * 11) % 97;
            return spark == 0 ? 0xFFFFFFFF : c;
        }
        if (id.equals("kaleidarch")) {
            // Rainbow across the bar, its hue drifting over time.
            return Mth.hsvToArgb((t * 0.85F + time * 0.12F) % 1.0F, 0.45F, 1.0F, 0xFF);
        }
        // Theme gradient with a gentle pulse.
        int[] c = theme.colours;
        // f is the position among the stops. k is capped so t = 1 uses the last pair with weight
        // 1. With 4 stops, t = 0.5 gives f 1.5, so the colour is midway between c[1] and c[2].
        float f = t * (c.length - 1);
        int k = Math.min(c.length - 2, (int) f);
        int base = ARGB.srgbLerp(f - k, c[k], c[k + 1]);
        // Brightness swings between 84% and 100%.
        float breathe = 0.92F + 0.08F * Mth.sin(time * 3.0F + t * 6.0F);
        // Alpha is forced back to opaque after scaling.
        return ARGB.scaleRGB(base, breathe) | 0xFF000000;
    }

    // === Deferred lost-health trail ===

    /** One bar's trail: it holds after a hit, then drains toward the fill. */
    private static final class Trail {
        float value;
        float last;
        long lastFrame;
        long lastHit;

        Trail(float progress, long now) {
            this.last = this.value = progress;
            this.lastFrame = now;
        }
    }

    /** The bar's trail, updated for this frame's progress. */
    private static Trail trail(UUID id, float hp, long ms) {
        // Pruning runs only once more than 8 bars are tracked, and removes trails not drawn for 30
        // s.
        if (TRAILS.size() > 8) {
            TRAILS.values().removeIf(t -> ms - t.lastFrame > 30_000);
        }
        // A new trail starts at the current health, so nothing shows on first sight.
        Trail s = TRAILS.computeIfAbsent(id, k -> new Trail(hp, ms));
        // Remember when health last dropped; the trail waits half a second before draining.
        if (hp < s.last - 0.0001F) {
            s.lastHit = ms;
        }
        // A heal lifts the trail at once. After a drop the trail holds for 500 ms, then drains
        // 0.35 of the bar per second (70 px/s) and never goes below hp.
        if (hp >= s.value) {
            s.value = hp; // heal-ups ride with the fill
        } else if (ms - s.lastHit > 500) {
            s.value = Math.max(hp, s.value - (ms - s.lastFrame) / 1000.0F * 0.35F);
        }
        // Updated every frame so the drain follows real frame time.
        s.last = hp;
        s.lastFrame = ms;
        return s;
    }

    /** The nearest live boss entity of the right type within 160 blocks, or null. */
    private static @Nullable LivingEntity find(Minecraft mc, String id) {
        if (mc.level == null || mc.player == null) {
            return null;
        }
        // The entity type is looked up by the same id as the theme key.
        EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.getValue(RenraDex.id(id));
        LivingEntity best = null;
        double bestDist = Double.MAX_VALUE;
        // Only alive entities count, and the nearest one within 160 blocks wins.
        for (Entity e : mc.level.getEntities((Entity) null, mc.player.getBoundingBox().inflate(160),
                e1 -> e1.getType() == type)) {
            if (e instanceof LivingEntity living && living.isAlive()
                    && e.distanceToSqr(mc.player) < bestDist) {
                best = living;
                bestDist = e.distanceToSqr(mc.player);
            }
        }
        return best;
    }

    private static void small(GuiGraphicsExtractor g, Font font, Component text, int x, int y, int color) {
        // Push and pop keep the 0.75 scale local to this text.
        g.pose().pushMatrix();
        g.pose().translate(x, y);
        g.pose().scale(0.75F, 0.75F);
        g.text(font, text, 0, 0, color, true);
        g.pose().popMatrix();
    }
}
