// Stand-in for Minecraft Forge's net.minecraftforge.common.SoundAction: a named moment a fluid type plays a sound at.
package net.minecraftforge.common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public record SoundAction(String name) {
    private static final Map<String, SoundAction> ACTIONS = new ConcurrentHashMap<>();

    public static SoundAction get(String name) {
        return ACTIONS.computeIfAbsent(name, SoundAction::new);
    }
}
