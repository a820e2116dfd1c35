// Stand-in for Minecraft's net.minecraft.util.random.WeightedList: values with weights, drawn at random by weight.
package net.minecraft.util.random;

import java.util.List;
import java.util.Optional;

import net.minecraft.util.RandomSource;

public final class WeightedList<E> {
    private final List<Weighted<E>> items;
    private final int totalWeight;

    private WeightedList(List<Weighted<E>> items) {
        this.items = List.copyOf(items);
        this.totalWeight = items.stream().mapToInt(Weighted::weight).sum();
    }

    public static <E> WeightedList<E> of() {
        return new WeightedList<>(List.of());
    }

    /** A list of one value. */
    public static <E> WeightedList<E> of(E value) {
        return new WeightedList<>(List.of(new Weighted<>(value, 1)));
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public Optional<E> getRandom(RandomSource random) {
        if (totalWeight <= 0) return Optional.empty();
        int roll = random.nextInt(totalWeight);
        for (Weighted<E> item : items) {
            roll -= item.weight();
            if (roll < 0) return Optional.of(item.value());
        }
        return Optional.empty();
    }

    public record Weighted<E>(E value, int weight) {}
}
