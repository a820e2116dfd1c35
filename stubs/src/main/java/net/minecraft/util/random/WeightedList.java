// Stand-in for Minecraft's net.minecraft.util.random.WeightedList: values to draw from (nothing draws here).
package net.minecraft.util.random;

import java.util.List;

public record WeightedList<E>(List<E> values) {
    @SafeVarargs
    public static <E> WeightedList<E> of(E... values) { return new WeightedList<>(List.of(values)); }
}
