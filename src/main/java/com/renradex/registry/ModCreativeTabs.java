/*
 * Registers one creative tab whose contents are read lazily from ModItems.TAB_ORDER, so items
 * appear in exactly that list's order and are resolved only when the tab is filled.
 */
package com.renradex.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public final class ModCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "renradex");

    public static final RegistryObject<CreativeModeTab> THE_SIFT = TABS.register("the_sift",
            () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.renradex"))
                    .withTabsBefore(CreativeModeTabs.SPAWN_EGGS)
                    .icon(() -> ModBlocks.SIFT_GRASS_BLOCK.get().asItem().getDefaultInstance())
                    .displayItems((parameters, output) -> {
                        // Entries are resolved with get() each time the tab is filled, so
                        // reordering TAB_ORDER alone reorders the tab. An entry whose item was
                        // never registered makes get() fail here.
                        for (RegistryObject<? extends Item> item : ModItems.TAB_ORDER) {
                            output.accept(item.get());
                        }
                    })
                    .build());

    private ModCreativeTabs() {
    }
}
