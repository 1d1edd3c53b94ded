// Stand-in for DataFixerUpper's DataResult: a decoded value or the reason there is none.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Function;
import java.util.function.Supplier;

public final class DataResult<R> {
    private final R result;
    private final Supplier<String> error;

    private DataResult(R result, Supplier<String> error) {
        this.result = result;
        this.error = error;
    }

    public static <R> DataResult<R> success(R result) { return new DataResult<>(result, null); }
    public static <R> DataResult<R> error(Supplier<String> message) { return new DataResult<>(null, message); }

    public Optional<R> result() { return Optional.ofNullable(result); }

    public <T> DataResult<T> map(Function<? super R, ? extends T> function) {
        // An error keeps no partial result here, while DataFixerUpper's error result can carry one
        // through map.
        return error == null ? success(function.apply(result)) : error(error);
    }
}
