// Stand-in for Minecraft Forge's net.minecraftforge.client.event.AddFramePassEvent: mods add passes to the level frame graph.
package net.minecraftforge.client.event;

import java.util.*;

import net.minecraft.resources.Identifier;
import net.minecraftforge.client.FramePassManager;

public final class AddFramePassEvent {
    public final Map<Identifier, FramePassManager.PassDefinition> passes = new LinkedHashMap<>();

    public void addPass(Identifier id, FramePassManager.PassDefinition pass) { passes.put(id, pass); }
}
