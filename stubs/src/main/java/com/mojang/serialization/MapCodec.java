// Stand-in for DataFixerUpper's MapCodec: a codec for one field of a compound tag.
package com.mojang.serialization;

import net.minecraft.nbt.CompoundTag;

public final class MapCodec<A> {
    private final String name;
    private final Codec<A> codec;

    MapCodec(String name, Codec<A> codec) {
        this.name = name;
        this.codec = codec;
    }

    public DataResult<A> decode(CompoundTag tag) {
        return tag.contains(name) ? codec.decode(tag.get(name)) : DataResult.error(() -> "No key " + name + " in " + tag);
    }
}
