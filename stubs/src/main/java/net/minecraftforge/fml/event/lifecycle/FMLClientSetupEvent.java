// Stand-in for Minecraft Forge's net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent: the client's setup event.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.bus.*;

public final class FMLClientSetupEvent extends ParallelDispatchEvent {
    public static EventBus<FMLClientSetupEvent> getBus(BusGroup modBus) { return modBus.bus(FMLClientSetupEvent.class); }
}
