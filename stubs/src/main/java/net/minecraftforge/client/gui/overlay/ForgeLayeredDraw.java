// Stand-in for Minecraft Forge's net.minecraftforge.client.gui.overlay.ForgeLayeredDraw: the in-game overlay's layers, drawn in order.
package net.minecraftforge.client.gui.overlay;

import java.util.*;

import net.minecraft.resources.Identifier;

public class ForgeLayeredDraw {
    public interface Layer { void render(net.minecraft.client.gui.GuiGraphicsExtractor graphics, net.minecraft.client.DeltaTracker delta); }

    public static final Identifier PRE_SLEEP_STACK = Identifier.withDefaultNamespace("pre_sleep_stack"),
            CAMERA_OVERLAY = Identifier.withDefaultNamespace("camera_overlay"), BOSS_OVERLAY = Identifier.withDefaultNamespace("boss_overlay");
    public final List<Identifier> ids = new ArrayList<>();
    public final Map<Identifier, Layer> layers = new HashMap<>();

    public ForgeLayeredDraw addAbove(Identifier stack, Identifier id, Identifier above, Layer layer) {
        ids.add(ids.indexOf(above) < 0 ? ids.size() : ids.indexOf(above) + 1, id);
        layers.put(id, layer);
        return this;
    }
}
