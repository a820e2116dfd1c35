// Stand-in for Minecraft Forge's net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent: the mod-bus setup
// event of the client, fired after common setup.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.eventbus.api.bus.EventBus;

public final class FMLClientSetupEvent extends ParallelDispatchEvent {
    public static EventBus<FMLClientSetupEvent> getBus(BusGroup modBus) {
        return modBus.bus(FMLClientSetupEvent.class);
    }
}
