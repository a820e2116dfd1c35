// Stand-in for Minecraft Forge's net.minecraftforge.client.event.RegisterColorHandlersEvent: client colour handlers.
package net.minecraftforge.client.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.ColorResolver;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.eventbus.api.bus.EventBus;

public final class RegisterColorHandlersEvent {
    /** Colour resolvers the client blends across biomes. */
    public static final class ColorResolvers {
        public final List<ColorResolver> resolvers = new ArrayList<>();

        public static EventBus<ColorResolvers> getBus(BusGroup modBus) { return modBus.bus(ColorResolvers.class); }

        public void register(ColorResolver resolver) { resolvers.add(resolver); }
    }

    private RegisterColorHandlersEvent() {}
}
