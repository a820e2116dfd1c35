// Stand-in for Mojang's DataFixerUpper (com.mojang.serialization.Codec): reads values from JSON (nothing is written).
package com.mojang.serialization;

import java.util.*;

import com.google.gson.JsonElement;

/** Malformed JSON throws (Gson's own exceptions); the data loaders report it. */
@FunctionalInterface
public interface Codec<A> {
    DataResult<A> parse(JsonElement json);
    /**
     * Here 1 and "yes" both read as false; DataFixerUpper reads 1 as true and rejects strings.
     */
    Codec<Boolean> BOOL = json -> DataResult.success(json.getAsBoolean());
    Codec<Integer> INT = json -> DataResult.success(json.getAsInt());
    Codec<String> STRING = json -> DataResult.success(json.getAsString());

    static Codec<Integer> intRange(int min, int max) {
        return json -> INT.parse(json).flatMap(v -> v >= min && v <= max ? DataResult.success(v)
                : DataResult.error(() -> v + " is outside [" + min + ":" + max + "]"));
    }

    default MapCodec<A> fieldOf(String name) {
        return object -> object.has(name) ? parse(object.get(name)) : DataResult.error(() -> "No key " + name + " in " + object);
    }

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return object -> object.has(name) ? parse(object.get(name)) : DataResult.success(defaultValue);
    }

    default Codec<List<A>> listOf() {
        return json -> {
            List<A> values = new ArrayList<>();
            for (JsonElement element : json.getAsJsonArray()) {
                DataResult<A> value = parse(element);
                if (value.isError()) return value.map(List::of);
                values.add(value.getOrThrow());
            }
            return DataResult.success(values);
        };
    }

    /** A JSON object whose "type" key (read with this codec) picks the map codec that reads the rest. */
    default <E> Codec<E> dispatch(java.util.function.Function<? super A, ? extends MapCodec<? extends E>> codec) {
        return json -> fieldOf("type").decode(json.getAsJsonObject()).flatMap(type -> codec.apply(type).decode(json.getAsJsonObject()).map(e -> e));
    }
}
