// Stand-in for Mojang's DataFixerUpper (com.mojang.serialization.MapCodec): reads and writes a value as keys of a JSON object.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.Function;
import java.util.function.Supplier;

public abstract class MapCodec<A> {
    public abstract DataResult<A> decode(JsonObject input);

    /** Adds the value's keys to {@code into} and returns it. */
    public abstract DataResult<JsonObject> encode(A value, JsonObject into);

    public static <A> MapCodec<A> unit(A value) {
        return unit(() -> value);
    }

    public static <A> MapCodec<A> unit(Supplier<A> value) {
        return new MapCodec<>() {
            @Override
            public DataResult<A> decode(JsonObject input) {
                return DataResult.success(value.get());
            }

            @Override
            public DataResult<JsonObject> encode(A ignored, JsonObject into) {
                return DataResult.success(into);
            }
        };
    }

    /** This codec as one field of a record: {@code getter} reads the field's value back from the record. */
    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return RecordCodecBuilder.of(getter, this);
    }

    /** A codec for a whole JSON object holding these keys. */
    public Codec<A> codec() {
        return Codec.of(value -> encode(value, new JsonObject()).<JsonElement>map(object -> object),
                json -> json.isJsonObject() ? decode(json.getAsJsonObject()) : DataResult.error(() -> "Not an object: " + json));
    }
}
