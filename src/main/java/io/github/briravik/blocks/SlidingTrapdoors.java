/*
 * A plain block with no behaviour beyond vanilla Block.
 */
package io.github.briravik.blocks;

import net.minecraft.world.level.block.Block;

public class SlidingTrapdoors extends Block {
    public SlidingTrapdoors(Properties properties) {
        super(properties);
    }
}
