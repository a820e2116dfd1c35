// Stand-in for Minecraft's net.minecraft.server.Bootstrap: fills the game's own registries (minecraft:
// entries) before any mod is loaded.
package net.minecraft.server;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.common.ForgeMod;

public final class Bootstrap {
    private static final Logger LOGGER = LoggerFactory.getLogger("Bootstrap");
    private static volatile boolean done;

    private Bootstrap() {}

    /** Loads the classes that register the vanilla entries; later calls change nothing. */
    public static synchronized void bootStrap() {
        if (done) return;
        done = true;
        touch(SoundEvents.class, DataComponents.class, ParticleTypes.class, DamageTypes.class, Attributes.class,
                MobEffects.class, ForgeMod.class, Fluids.class, Blocks.class, EntityType.class, Items.class,
                RecipeType.class, RecipeSerializer.class, StructureType.class);
        LOGGER.info("Bootstrapped {} blocks, {} items, {} entity types", BuiltInRegistries.BLOCK.size(),
                BuiltInRegistries.ITEM.size(), BuiltInRegistries.ENTITY_TYPE.size());
    }

    private static void touch(Class<?>... classes) {
        for (Class<?> type : classes) {
            try {
                Class.forName(type.getName(), true, type.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
