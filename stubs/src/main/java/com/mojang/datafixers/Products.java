// Stand-in for Mojang's DataFixerUpper (com.mojang.datafixers.Products): the field groups of a record codec.
package com.mojang.datafixers;

import java.util.function.*;

import com.mojang.datafixers.util.*;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.mojang.serialization.codecs.RecordCodecBuilder.Instance;

@SuppressWarnings("unchecked")
public interface Products {
    record P1<O, T1>(RecordCodecBuilder<O, T1> t1) {
        /**
         * The Instance argument is ignored in this stub, whereas DataFixerUpper applies the
         * function through it; here the fields are simply joined by combine.
         */
        public <R> RecordCodecBuilder<O, R> apply(Instance<O> i, Function<T1, R> f) {
            return RecordCodecBuilder.combine(v -> f.apply((T1) v[0]), t1);
        }
    }

    record P2<O, T1, T2>(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2) {
        public <R> RecordCodecBuilder<O, R> apply(Instance<O> i, BiFunction<T1, T2, R> f) {
            return RecordCodecBuilder.combine(v -> f.apply((T1) v[0], (T2) v[1]), t1, t2);
        }
    }

    record P3<O, T1, T2, T3>(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3) {
        public <R> RecordCodecBuilder<O, R> apply(Instance<O> i, Function3<T1, T2, T3, R> f) {
            return RecordCodecBuilder.combine(v -> f.apply((T1) v[0], (T2) v[1], (T3) v[2]), t1, t2, t3);
        }
    }

    record P5<O, T1, T2, T3, T4, T5>(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3,
                                     RecordCodecBuilder<O, T4> t4, RecordCodecBuilder<O, T5> t5) {
        public <R> RecordCodecBuilder<O, R> apply(Instance<O> i, Function5<T1, T2, T3, T4, T5, R> f) {
            return RecordCodecBuilder.combine(v -> f.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4]), t1, t2, t3, t4, t5);
        }
    }
}
