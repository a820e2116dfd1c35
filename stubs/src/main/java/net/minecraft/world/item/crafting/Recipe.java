// Stand-in for Minecraft's net.minecraft.world.item.crafting.Recipe: a rule that turns matching input into a result.
package net.minecraft.world.item.crafting;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface Recipe<T extends RecipeInput> {
    boolean matches(T input, Level level);

    /** The result for this input (a new stack each time). */
    ItemStack assemble(T input);

    RecipeSerializer<? extends Recipe<T>> getSerializer();

    RecipeType<? extends Recipe<T>> getType();

    default String group() {
        return "";
    }
}
