// Stand-in for Minecraft's net.minecraft.server.Bootstrap: fills the game's own registries before any mod is loaded.
package net.minecraft.server;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.common.ForgeMod;

public final class Bootstrap {
    /**
     * Only forces these classes to initialize, while Minecraft's bootStrap also runs once behind a
     * flag and freezes the registries.
     */
    public static void bootStrap() {
        for (Class<?> type : new Class<?>[] {SoundEvents.class, DataComponents.class, ParticleTypes.class, DamageTypes.class,
                Attributes.class, MobEffects.class, ForgeMod.class, Fluids.class, Blocks.class, EntityType.class, Items.class,
                RecipeType.class, RecipeSerializer.class, net.minecraft.world.level.levelgen.structure.StructureType.class}) {
            try {
                Class.forName(type.getName(), true, type.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
