// Stand-in for the host's client Main: does the mod loader's part, then prints what the mod registered.
package net.minecraft.client.main;

import io.github.briravik.FetzisAsianDeco;
import io.github.briravik.FetzisAsianDecoClient;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Bootstrap;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

public class Main {
    /**
     * Unlike the game's launcher, which parses its arguments and starts the client, this ignores
     * args, runs the mod inits and prints registry counts and creative tab rows of nine.
     */
    public static void main(String[] args) {
        Bootstrap.bootStrap();
        FetzisAsianDeco.init();
        FetzisAsianDecoClient.init();

        for (ResourceLocation registryId : BuiltInRegistries.REGISTRY.keySet()) {
            Registry<?> registry = BuiltInRegistries.REGISTRY.get(registryId);
            long count = registry.keySet().stream().filter(id -> id.getNamespace().equals(FetzisAsianDeco.MOD_ID)).count();
            System.out.println(registryId.getPath() + ": " + count);
        }
        for (ResourceLocation tabId : BuiltInRegistries.CREATIVE_MODE_TAB.keySet()) {
            CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(tabId);
            tab.buildContents(new CreativeModeTab.ItemDisplayParameters(true));
            List<ItemStack> items = tab.getDisplayItems();
            System.out.println();
            System.out.println(tab.getDisplayName().getString() + " (icon " + tab.getIconItem().getItem() + ", " + items.size() + " items)");
            for (int start = 0; start < items.size(); start += 9) {
                List<String> row = items.subList(start, Math.min(start + 9, items.size())).stream()
                        .map(stack -> stack.getItem().arch$registryName().getPath()).toList();
                System.out.println("  " + String.join(", ", row));
            }
        }
    }
}
