// Stand-in for Mojang's DataFixerUpper (com.mojang.serialization.DataResult): the value a codec produced, or why it failed.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;

public final class DataResult<A> {
    private final A value;
    private final String message;

    private DataResult(A value, String message) {
        this.value = value;
        this.message = message;
    }

    public static <A> DataResult<A> success(A value) {
        return new DataResult<>(value, null);
    }

    public static <A> DataResult<A> error(Supplier<String> message) {
        return new DataResult<>(null, message.get());
    }

    public boolean isSuccess() {
        return message == null;
    }

    public boolean isError() {
        return message != null;
    }

    public Optional<A> result() {
        return isSuccess() ? Optional.ofNullable(value) : Optional.empty();
    }

    /** The error message, empty on success. */
    public Optional<String> error() {
        return Optional.ofNullable(message);
    }

    public A getOrThrow() {
        if (isError()) {
            throw new IllegalStateException(message);
        }
        return value;
    }

    public <B> DataResult<B> map(Function<? super A, ? extends B> function) {
        return isSuccess() ? success(function.apply(value)) : new DataResult<>(null, message);
    }

    public <B> DataResult<B> flatMap(Function<? super A, ? extends DataResult<B>> function) {
        return isSuccess() ? function.apply(value) : new DataResult<>(null, message);
    }

    public DataResult<A> mapError(UnaryOperator<String> function) {
        return isSuccess() ? this : new DataResult<>(null, function.apply(message));
    }

    @Override
    public String toString() {
        return isSuccess() ? "DataResult.Success[" + value + "]" : "DataResult.Error['" + message + "']";
    }
}
