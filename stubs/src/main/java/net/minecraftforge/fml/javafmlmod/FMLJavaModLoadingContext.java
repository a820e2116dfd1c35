// Stand-in for Minecraft Forge's net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext: handed to a mod's constructor.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.bus.BusGroup;

public record FMLJavaModLoadingContext(BusGroup modBusGroup) {
    public BusGroup getModBusGroup() { return modBusGroup; }
}
