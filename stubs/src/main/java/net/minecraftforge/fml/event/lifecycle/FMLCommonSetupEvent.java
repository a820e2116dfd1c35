// Stand-in for Minecraft Forge's net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent: the mod-bus setup
// event of both sides, fired after registration.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.eventbus.api.bus.EventBus;

public final class FMLCommonSetupEvent extends ParallelDispatchEvent {
    public static EventBus<FMLCommonSetupEvent> getBus(BusGroup modBus) {
        return modBus.bus(FMLCommonSetupEvent.class);
    }
}
