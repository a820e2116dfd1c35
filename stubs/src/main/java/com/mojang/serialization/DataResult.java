// Stand-in for Mojang's DataFixerUpper (com.mojang.serialization.DataResult): the value a codec read, or why it failed.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.*;

public final class DataResult<A> {
    private final A value;
    private final String message;

    private DataResult(A value, String message) {
        this.value = value;
        this.message = message;
    }

    public static <A> DataResult<A> success(A value) { return new DataResult<>(value, null); }
    /**
     * This stub builds the message at once, while DataFixerUpper keeps the supplier and builds the
     * message only when it is asked for.
     */
    public static <A> DataResult<A> error(Supplier<String> message) { return new DataResult<>(null, message.get()); }
    public boolean isError() { return message != null; }
    public Optional<String> error() { return Optional.ofNullable(message); }

    public A getOrThrow() {
        if (isError()) throw new IllegalStateException(message);
        return value;
    }

    public <B> DataResult<B> map(Function<? super A, ? extends B> function) {
        return isError() ? new DataResult<>(null, message) : success(function.apply(value));
    }

    public <B> DataResult<B> flatMap(Function<? super A, ? extends DataResult<B>> function) {
        return isError() ? new DataResult<>(null, message) : function.apply(value);
    }
}
