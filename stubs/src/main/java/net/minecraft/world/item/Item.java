// Stand-in for the host's Item: an item type with its default data.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;

public class Item implements ItemLike {
    /** Each block's item, filled as block items are made. */
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();

    private final Map<DataComponentType<?>, Object> components;

    public Item(Item.Properties properties) { this.components = Map.copyOf(properties.components); }

    @SuppressWarnings("unchecked")
    <T> T getDefault(DataComponentType<T> type) { return (T) components.get(type); }

    public InteractionResult useOn(UseOnContext context) { return InteractionResult.PASS; }

    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltip, TooltipFlag flag) {}

    @Override
    public Item asItem() { return this; }

    /** "item.<namespace>.<path>" of the registered id. */
    public String getDescriptionId() {
        ResourceLocation id = arch$registryName();
        return "item." + id.getNamespace() + "." + id.getPath();
    }

    public ResourceLocation arch$registryName() { return BuiltInRegistries.ITEM.getKey(this); }

    @Override
    public String toString() { return String.valueOf(arch$registryName()); }

    public static class Properties {
        /**
         * Only the stack size starts set here; the game's properties start with further
         * components, such as rarity.
         */
        private final Map<DataComponentType<?>, Object> components = new HashMap<>(Map.of(DataComponents.MAX_STACK_SIZE, 64));

        public Properties stacksTo(int size) {
            components.put(DataComponents.MAX_STACK_SIZE, size);
            return this;
        }

        public Properties durability(int maxDamage) {
            components.put(DataComponents.MAX_DAMAGE, maxDamage);
            components.put(DataComponents.DAMAGE, 0);
            return stacksTo(1);
        }

        public Properties food(FoodProperties food) {
            components.put(DataComponents.FOOD, food);
            return this;
        }
    }

    public interface TooltipContext {
        TooltipContext EMPTY = new TooltipContext() {};
    }
}
