// Stand-in for Minecraft Forge's net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent: the setup event of both sides.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.bus.*;

public final class FMLCommonSetupEvent extends ParallelDispatchEvent {
    public static EventBus<FMLCommonSetupEvent> getBus(BusGroup modBus) { return modBus.bus(FMLCommonSetupEvent.class); }
}
