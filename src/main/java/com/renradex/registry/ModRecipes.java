/*
 * Registers the convergence recipe serializer under the renradex namespace; the supplier returns
 * ConvergenceRecipe's shared SERIALIZER, so the registry entry and that constant are one object.
 */
package com.renradex.registry;

import com.renradex.item.ConvergenceRecipe;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * Recipe serializers for The Sift's own recipe types.
 */
public final class ModRecipes {

    /**
     * Takes effect only once attached to the mod event bus.
     */
    public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS =
            DeferredRegister.create(Registries.RECIPE_SERIALIZER, "renradex");

    public static final RegistryObject<RecipeSerializer<ConvergenceRecipe>> CONVERGENCE =
            SERIALIZERS.register("convergence", () -> ConvergenceRecipe.SERIALIZER);

    private ModRecipes() {}
}
