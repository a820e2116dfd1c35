// Stand-in for Mojang's DataFixerUpper (com.mojang.serialization.codecs.RecordCodecBuilder): record codecs.
package com.mojang.serialization.codecs;

import java.util.function.Function;

import com.mojang.datafixers.Products;
import com.mojang.serialization.*;

/** A part of record {@code O}'s codec that reads an {@code F}. */
public final class RecordCodecBuilder<O, F> {
    private final MapCodec<F> decoder;
    public RecordCodecBuilder(MapCodec<F> decoder) { this.decoder = decoder; }

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder) {
        RecordCodecBuilder<O, O> record = builder.apply(new Instance<>());
        return record.decoder;
    }

    public static <O> Codec<O> create(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder) {
        return mapCodec(builder).codec();
    }

    /** Reads every field in order (the first failure wins) and makes the record from their values. */
    @SafeVarargs
    public static <O, R> RecordCodecBuilder<O, R> combine(Function<Object[], R> function, RecordCodecBuilder<O, ?>... fields) {
        // This stub builds only decoding; DataFixerUpper's record codecs also encode, reading each
        // field from the record's getters.
        return new RecordCodecBuilder<>(input -> {
            Object[] values = new Object[fields.length];
            for (int i = 0; i < fields.length; i++) {
                DataResult<?> value = fields[i].decoder.decode(input);
                if (value.isError()) return DataResult.error(() -> value.error().get());
                values[i] = value.getOrThrow();
            }
            return DataResult.success(function.apply(values));
        });
    }

    public static final class Instance<O> {
        public <T1> Products.P1<O, T1> group(RecordCodecBuilder<O, T1> t1) { return new Products.P1<>(t1); }

        public <T1, T2> Products.P2<O, T1, T2> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2) {
            return new Products.P2<>(t1, t2);
        }

        public <T1, T2, T3> Products.P3<O, T1, T2, T3> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2,
                                                             RecordCodecBuilder<O, T3> t3) {
            return new Products.P3<>(t1, t2, t3);
        }

        public <T1, T2, T3, T4, T5> Products.P5<O, T1, T2, T3, T4, T5> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2,
                RecordCodecBuilder<O, T3> t3, RecordCodecBuilder<O, T4> t4, RecordCodecBuilder<O, T5> t5) {
            return new Products.P5<>(t1, t2, t3, t4, t5);
        }
    }
}
