// Stand-in for Minecraft's net.minecraft.world.item.CreativeModeTabs: vanilla creative tab keys.
package net.minecraft.world.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;

public final class CreativeModeTabs {
    /**
     * Minecraft's class also has keys for every other vanilla tab.
     */
    public static final ResourceKey<CreativeModeTab> SPAWN_EGGS = ResourceKey.create(Registries.CREATIVE_MODE_TAB, Identifier.withDefaultNamespace("spawn_eggs"));
    private CreativeModeTabs() {}
}
