// Stand-in for Minecraft's net.minecraft.client.Screenshot: saves the frame (blank: nothing is drawn) in screenshots/.
package net.minecraft.client;

import java.nio.file.*;

public final class Screenshot {
    public static void grab(Minecraft minecraft, boolean downscale) {
        try {
            // Names the file by milliseconds, unlike Minecraft, which names screenshots by date
            // and time.
            Path file = Files.createDirectories(Path.of("screenshots")).resolve(System.currentTimeMillis() + ".png");
            javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(854, 480, 1), "png", file.toFile());
            Minecraft.LOGGER.info("Saved screenshot as {}", file.getFileName());
        } catch (java.io.IOException e) {
            Minecraft.LOGGER.warn("Couldn't save screenshot", e);
        }
    }
}
