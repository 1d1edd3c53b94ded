/*
 * Plain item with a stack size of one and no added behavior.
 */
package io.github.briravik.items;

import net.minecraft.world.item.Item;

public class CreativePaddingItem extends Item {
    public CreativePaddingItem() {
        super(new Item.Properties().stacksTo(1));
    }

}
