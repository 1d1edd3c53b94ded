// Stand-in for DataFixerUpper's Codec: turns a value into a tag value and back.
package com.mojang.serialization;

import java.util.function.Function;

public interface Codec<A> {
    Codec<Integer> INT = new Codec<>() {
        public DataResult<Integer> decode(Object input) {
            return input instanceof Number n ? DataResult.success(n.intValue()) : DataResult.error(() -> "Not a number: " + input);
        }

        public Object encode(Integer value) { return value; }
    };

    /** Reads a tag value: a String, a Number or a CompoundTag. */
    DataResult<A> decode(Object input);

    Object encode(A value);

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        Codec<A> self = this;
        return new Codec<>() {
            public DataResult<S> decode(Object input) { return self.decode(input).map(to); }
            public Object encode(S value) { return self.encode(from.apply(value)); }
        };
    }

    default MapCodec<A> fieldOf(String name) { return new MapCodec<>(name, this); }
}
