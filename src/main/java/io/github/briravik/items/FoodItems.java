/*
 * Food values for raw and cooked koi: cooking triples nutrition from 2 to 6 and raises the
 * saturation modifier from 0.1 to 0.6.
 */
package io.github.briravik.items;

import net.minecraft.world.food.FoodProperties;

public class FoodItems {
    public static final FoodProperties KOI_FISH = new FoodProperties.Builder().nutrition(2).saturationModifier(0.1F).build();
    public static final FoodProperties COOKED_KOI_FISH = new FoodProperties.Builder().nutrition(6).saturationModifier(0.6F).build();
}
