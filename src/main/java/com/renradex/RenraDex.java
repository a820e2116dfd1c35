package com.renradex;

import com.renradex.registry.ModParticles;
import com.renradex.registry.ModSounds;

import net.minecraft.resources.Identifier;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The Sift: the mod's entry point. Forge constructs it with the mod's bus, and it hooks every
 * register of the mod to that bus.
 */
@Mod("renradex")
public final class RenraDex {
    public static final Logger LOGGER = LoggerFactory.getLogger("renradex");

    public RenraDex(FMLJavaModLoadingContext context) {
        final BusGroup modBus = context.getModBusGroup();
        ModParticles.PARTICLES.register(modBus);
        ModSounds.SOUNDS.register(modBus);
    }

    /** The id {@code renradex:<path>}. */
    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath("renradex", path);
    }
}
