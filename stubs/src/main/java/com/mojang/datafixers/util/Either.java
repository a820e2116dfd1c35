// Stand-in for Mojang's DataFixerUpper (com.mojang.datafixers.util.Either): holds either a left or a right value.
package com.mojang.datafixers.util;

import java.util.function.Function;

public final class Either<L, R> {
    private final L left;
    private final R right;

    private Either(L left, R right) {
        this.left = left;
        this.right = right;
    }

    public static <L, R> Either<L, R> left(L value) { return new Either<>(value, null); }
    public static <L, R> Either<L, R> right(R value) { return new Either<>(null, value); }

    public <T> T map(Function<? super L, ? extends T> leftFunction, Function<? super R, ? extends T> rightFunction) {
        // A null left is mapped as a right in this stub, while DataFixerUpper keeps the side a
        // value was made with.
        return left != null ? leftFunction.apply(left) : rightFunction.apply(right);
    }
}
