// Stand-in for the host's WoodType: the wood a gate or door is made of.
package net.minecraft.world.level.block.state.properties;

public record WoodType(String name) {
    public static final WoodType OAK = new WoodType("oak");
}
