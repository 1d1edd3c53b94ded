// Stand-in for the host's ShovelItem: a shovel.
package net.minecraft.world.item;

public class ShovelItem extends Item {
    public ShovelItem(Item.Properties properties) { super(properties); }
}
