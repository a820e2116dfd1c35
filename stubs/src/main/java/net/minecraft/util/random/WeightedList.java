// Stand-in for Minecraft's net.minecraft.util.random.WeightedList: values to draw from (each of weight 1).
package net.minecraft.util.random;

import java.util.List;

public record WeightedList<E>(List<E> values) {
    @SafeVarargs
    public static <E> WeightedList<E> of(E... values) { return new WeightedList<>(List.of(values)); }

    public java.util.Optional<E> getRandom(net.minecraft.util.RandomSource random) {
        return values.isEmpty() ? java.util.Optional.empty() : java.util.Optional.of(values.get(random.nextInt(values.size())));
    }
}
