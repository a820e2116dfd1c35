// Stand-in for Mojang's DataFixerUpper (com.mojang.serialization.MapCodec): reads a value from the keys of a JSON object.
package com.mojang.serialization;

import java.util.function.*;

import com.mojang.serialization.codecs.RecordCodecBuilder;

@FunctionalInterface
public interface MapCodec<A> {
    DataResult<A> decode(com.google.gson.JsonObject input);
    static <A> MapCodec<A> unit(Supplier<A> value) { return input -> DataResult.success(value.get()); }

    /** This codec as one field of a record codec (the getter would write the field back; the stand-in never writes). */
    default <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(this); }
    /** This codec's value mapped to another (from maps it back, for writing, which the stand-in never does). */
    default <S> MapCodec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) { return input -> decode(input).map(to); }
    /**
     * Non-object input throws here; DataFixerUpper gives an error result.
     */
    default Codec<A> codec() { return json -> decode(json.getAsJsonObject()); }
}
