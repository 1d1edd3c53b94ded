/*
 * A plain block with no behaviour beyond vanilla Block.
 */
package io.github.briravik.blocks;

import net.minecraft.world.level.block.Block;

public class SlidingDoors extends Block {
    public SlidingDoors(Properties properties) {
        super(properties);
    }
}
