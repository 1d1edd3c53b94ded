// Stand-in for the host's HoeItem: a hoe.
package net.minecraft.world.item;

public class HoeItem extends Item {
    public HoeItem(Item.Properties properties) { super(properties); }
}
