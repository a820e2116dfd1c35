/*
 * Drives the game client from files in the dev harness directory when DevHarness.ENABLED is set. A
 * client tick listener first waits for the title screen and, once only, opens or creates a
 * creative world named by the enabled file. After that it checks for client.txt every tenth tick,
 * deletes it and runs each line as a command such as screenshot, camera, look, key or click. The
 * two static fields carry that state across ticks, and click presses a button on whatever screen
 * is open.
 */
package com.renradex.dev;

import com.renradex.RenraDex;
import com.renradex.client.KaleidarchMusic;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.CameraType;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Screenshot;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.LevelSettings;
import net.minecraft.world.level.WorldDataConfiguration;
import net.minecraft.world.level.levelgen.WorldOptions;
import net.minecraft.world.level.levelgen.presets.WorldPresets;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;

/**
 * Client half of the dev harness. Opens (or creates) the dev world once
 * the title screen appears, then polls {@code client.txt} every 10 ticks
 * for commands. Does nothing unless {@link DevHarness#ENABLED} is set.
 */
public final class DevClient {

    /**
     * Set before the world is opened and never cleared, so the title screen showing again later,
     * such as after leaving the world, does not trigger another open.
     */
    private static boolean worldRequested;
    /**
     * Counts only ticks after the world request; commands run when it reaches 10, 20, 30 and so
     * on.
     */
    private static int ticks;

    private DevClient() {}

    public static void register() {
        if (!DevHarness.ENABLED) {
            return;
        }
        TickEvent.ClientTickEvent.Post.BUS.addListener(DevClient::onClientTick);
    }

    private static void onClientTick(TickEvent.ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        if (!worldRequested && mc.gui.screen() instanceof TitleScreen) {
            worldRequested = true;
            String name = "SiftDev";
            // An unreadable enabled file leaves the default name; a readable one that is blank
            // after strip is caught by the next check.
            try {
                name = Files.readString(
                        DevHarness.DIR.resolve("enabled"), StandardCharsets.UTF_8).strip();
            } catch (IOException ignored) {
            }
            if (name.isEmpty()) {
                name = "SiftDev";
            }
            // An existing save is opened, otherwise a fresh creative one is made with a fixed
            // seed, so each newly created dev world gets the same seed.
            if (mc.getLevelSource().levelExists(name)) {
                mc.createWorldOpenFlows().openWorld(name,
                        () -> mc.gui.setScreen(new TitleScreen()));
            } else {
                LevelSettings settings = new LevelSettings(name, GameType.CREATIVE,
                        LevelSettings.DifficultySettings.DEFAULT, true,
                        WorldDataConfiguration.DEFAULT);
                mc.createWorldOpenFlows().createFreshLevel(name, settings,
                        new WorldOptions(20261004L, true, false),
                        WorldPresets::createNormalWorldDimensions, new TitleScreen());
            }
            return;
        }
        if (++ticks % 10 != 0) {
            return;
        }
        Path file = DevHarness.DIR.resolve("client.txt");
        if (!Files.exists(file)) {
            return;
        }
        List<String> lines;
        // Deleting right after reading makes each command run once; if the delete throws, none of
        // the lines run and the file is read again ten ticks later.
        try {
            lines = Files.readAllLines(file, StandardCharsets.UTF_8);
            Files.delete(file);
        } catch (IOException e) {
            return;
        }
        for (String line : lines) {
            // A blank line strips to the empty string, which splits to a single empty part and is
            // skipped.
            String[] parts = line.strip().split("\\s+");
            if (parts.length == 0 || parts[0].isEmpty()) {
                continue;
            }
            try {
                switch (parts[0]) {
                    case "screenshot" -> Screenshot.grab(mc, false);
                    // With no argument or an unknown one the camera goes to first person, so
                    // "camera sideways" also means first person.
                    case "camera" -> mc.options.setCameraType(switch (parts.length > 1 ? parts[1] : "first") {
                        case "back" -> CameraType.THIRD_PERSON_BACK;
                        case "front" -> CameraType.THIRD_PERSON_FRONT;
                        default -> CameraType.FIRST_PERSON;
                    });
                    case "glide" -> {
                        // Logs whether the glide attempt started.
                        if (mc.player != null) {
                            RenraDex.LOGGER.info("[dev] glide -> {}",
                                    mc.player.tryToStartFallFlying());
                        }
                    }
                    case "motion" -> {
                        if (mc.player != null) {
                            Vec3 v = mc.player.getDeltaMovement();
                            // Speed is the vector length to three places, e.g. motion (0.3, 0,
                            // 0.4) logs speed 0.500.
                            RenraDex.LOGGER.info("[dev] motion {} speed {} pos {} gliding {} ground {}",
                                    v, String.format("%.3f", v.length()), mc.player.position(),
                                    mc.player.isFallFlying(), mc.player.onGround());
                        }
                    }
                    case "look" -> {
                        // Set yaw and pitch.
                        if (mc.player != null) {
                            mc.player.setYRot(Float.parseFloat(parts[1]));
                            mc.player.setXRot(Float.parseFloat(parts[2]));
                        }
                    }
                    case "key" -> {
                        // Set a key's hold state (on/off).
                        KeyMapping binding = switch (parts[1]) {
                            case "sprint" -> mc.options.keySprint;
                            case "jump" -> mc.options.keyJump;
                            case "sneak" -> mc.options.keyShift;
                            default -> mc.options.keyUp;
                        };
                        binding.setDown(parts[2].equals("on"));
                    }
                    // The stripped line starts with click, so dropping five characters leaves the
                    // label; a bare click gives an empty label, which every button label contains,
                    // so the first button is pressed.
                    case "click" -> click(mc, line.strip().substring(5).strip());
                    case "music" -> RenraDex.LOGGER.info("[dev] music {}", KaleidarchMusic.debugState());
                    case "togglehud" -> mc.gui.hud.toggle();
                    case "close" -> mc.gui.setScreen(null);
                    case "reload" -> mc.reloadResourcePacks();
                    default -> RenraDex.LOGGER.warn("[dev] unknown client command {}", parts[0]);
                }
            } catch (RuntimeException e) {
                // A command missing its arguments, or with a bad number, is reported and skipped.
                RenraDex.LOGGER.warn("[dev] client command {} failed: {}", line.strip(), e.toString());
            }
        }
    }

    /** Press the first button whose label contains the given text. */
    private static void click(Minecraft mc, String label) {
        Screen screen = mc.gui.screen();
        if (screen == null) {
            return;
        }
        // Buttons are checked in the screen's child order with a case-sensitive substring match,
        // so a label of Save also matches a button reading Save and Quit.
        for (var child : screen.children()) {
            if (child instanceof AbstractButton button
                    && button.getMessage().getString().contains(label)) {
                button.onPress(new KeyEvent(40, 0, 0));
                return;
            }
        }
        RenraDex.LOGGER.warn("[dev] no button labelled {}", label);
    }
}
