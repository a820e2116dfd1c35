// Stand-in for Mojang's DataFixerUpper (com.mojang.serialization.Codec): reads and writes values of one type as JSON.
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public interface Codec<A> extends Encoder<A>, Decoder<A> {
    Codec<Boolean> BOOL = of(value -> DataResult.success(new JsonPrimitive(value)),
            json -> json.isJsonPrimitive() && json.getAsJsonPrimitive().isBoolean()
                    ? DataResult.success(json.getAsBoolean()) : DataResult.error(() -> "Not a boolean: " + json));
    Codec<Integer> INT = of(value -> DataResult.success(new JsonPrimitive(value)), json -> number(json).map(Number::intValue));
    Codec<Float> FLOAT = of(value -> DataResult.success(new JsonPrimitive(value)), json -> number(json).map(Number::floatValue));
    Codec<Double> DOUBLE = of(value -> DataResult.success(new JsonPrimitive(value)), json -> number(json).map(Number::doubleValue));
    Codec<String> STRING = of(value -> DataResult.success(new JsonPrimitive(value)),
            json -> json.isJsonPrimitive() && json.getAsJsonPrimitive().isString()
                    ? DataResult.success(json.getAsString()) : DataResult.error(() -> "Not a string: " + json));

    static <A> Codec<A> of(Encoder<A> encoder, Decoder<A> decoder) {
        return new Codec<>() {
            @Override
            public DataResult<JsonElement> encodeStart(A value) {
                return encoder.encodeStart(value);
            }

            @Override
            public DataResult<A> parse(JsonElement input) {
                return decoder.parse(input);
            }
        };
    }

    static Codec<Integer> intRange(int min, int max) {
        return range(INT, min, max);
    }

    static Codec<Float> floatRange(float min, float max) {
        return range(FLOAT, min, max);
    }

    private static <N extends Number & Comparable<N>> Codec<N> range(Codec<N> codec, N min, N max) {
        Function<N, DataResult<N>> check = value -> value.compareTo(min) >= 0 && value.compareTo(max) <= 0
                ? DataResult.success(value) : DataResult.error(() -> "Value " + value + " outside of range [" + min + ":" + max + "]");
        return of(value -> check.apply(value).flatMap(codec::encodeStart), json -> codec.parse(json).flatMap(check));
    }

    private static DataResult<Number> number(JsonElement json) {
        return json.isJsonPrimitive() && json.getAsJsonPrimitive().isNumber()
                ? DataResult.success(json.getAsNumber()) : DataResult.error(() -> "Not a number: " + json);
    }

    /** Reads and writes this value under the key {@code name} of a JSON object; the key must be present. */
    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>() {
            @Override
            public DataResult<A> decode(JsonObject input) {
                JsonElement element = input.get(name);
                return element == null || element.isJsonNull() ? DataResult.error(() -> "No key " + name + " in " + input)
                        : parse(element).mapError(message -> name + ": " + message);
            }

            @Override
            public DataResult<JsonObject> encode(A value, JsonObject into) {
                return encodeStart(value).map(element -> {
                    into.add(name, element);
                    return into;
                });
            }
        };
    }

    /** Like {@link #fieldOf}, but a missing key gives {@code defaultValue} (which is then not written either). */
    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        MapCodec<A> field = fieldOf(name);
        return new MapCodec<>() {
            @Override
            public DataResult<A> decode(JsonObject input) {
                JsonElement element = input.get(name);
                return element == null || element.isJsonNull() ? DataResult.success(defaultValue) : field.decode(input);
            }

            @Override
            public DataResult<JsonObject> encode(A value, JsonObject into) {
                return value.equals(defaultValue) ? DataResult.success(into) : field.encode(value, into);
            }
        };
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return of(value -> encodeStart(from.apply(value)), json -> parse(json).map(to));
    }

    /** Like {@link #xmap}, but reading may fail (for example a string that is not a valid id). */
    default <S> Codec<S> comapFlatMap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends A> from) {
        return of(value -> encodeStart(from.apply(value)), json -> parse(json).flatMap(a -> to.apply(a).map(s -> s)));
    }

    default Codec<List<A>> listOf() {
        return of(values -> {
            JsonArray array = new JsonArray();
            for (A value : values) {
                DataResult<JsonElement> element = encodeStart(value);
                if (element.isError()) {
                    return element;
                }
                array.add(element.getOrThrow());
            }
            return DataResult.success(array);
        }, json -> {
            if (!json.isJsonArray()) {
                return DataResult.error(() -> "Not a list: " + json);
            }
            List<A> values = new ArrayList<>();
            for (JsonElement element : json.getAsJsonArray()) {
                DataResult<A> value = parse(element);
                if (value.isError()) {
                    return value.map(List::of);
                }
                values.add(value.getOrThrow());
            }
            return DataResult.success(List.copyOf(values));
        });
    }

    /** A codec for a JSON object whose {@code "type"} key (read with this codec) picks the map codec for the rest. */
    default <E> Codec<E> dispatch(Function<? super E, ? extends A> type, Function<? super A, ? extends MapCodec<? extends E>> codec) {
        return dispatch("type", type, codec);
    }

    default <E> Codec<E> dispatch(String typeKey, Function<? super E, ? extends A> type,
                                  Function<? super A, ? extends MapCodec<? extends E>> codec) {
        MapCodec<A> key = fieldOf(typeKey);
        return of(value -> {
            A kind = type.apply(value);
            @SuppressWarnings("unchecked")
            MapCodec<E> valueCodec = (MapCodec<E>) codec.apply(kind);
            return key.encode(kind, new JsonObject()).flatMap(object -> valueCodec.encode(value, object)).map(object -> object);
        }, json -> json.isJsonObject()
                ? key.decode(json.getAsJsonObject()).flatMap(kind -> codec.apply(kind).decode(json.getAsJsonObject()).map(e -> e))
                : DataResult.error(() -> "Not an object: " + json));
    }
}
