// Stand-in for the host's ServerPlayerGameMode: a player breaking a block, with the block's loot.
package net.minecraft.server.level;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ClasspathAssets;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class ServerPlayerGameMode {
    private final Player player;

    public ServerPlayerGameMode(Player player) { this.player = player; }

    /** The block's playerWillDestroy, the block removed, then its loot unless the player is in creative. */
    public boolean destroyBlock(BlockPos pos) {
        Level level = player.level();
        BlockState state = level.getBlockState(pos);
        BlockState destroyed = state.getBlock().playerWillDestroy(level, pos, state, player);
        boolean removed = level.removeBlock(pos, false);
        // Drops here ignore the held tool, whereas vanilla checks whether the tool can harvest the
        // block and lets its enchantments change the loot.
        if (removed && !player.isCreative()) {
            for (ItemStack drop : getDrops(destroyed)) Block.popResource(level, pos, drop);
        }
        return removed;
    }

    /**
     * Rolls data/<namespace>/loot_table/blocks/<path>.json for the state: each pool's item entries
     * as often as its rolls, each entry's set_count applied where its conditions hold.
     */
    private static List<ItemStack> getDrops(BlockState state) {
        ResourceLocation id = state.getBlock().arch$registryName();
        List<ItemStack> drops = new ArrayList<>();
        InputStream in = ClasspathAssets.open("data/" + id.getNamespace() + "/loot_table/blocks/" + id.getPath() + ".json");
        if (in == null) return drops;
        JsonObject table;
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            table = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (JsonElement pool : table.getAsJsonArray("pools")) {
            // Rolls must be a plain whole number here, where vanilla also accepts number providers
            // such as uniform ranges.
            for (int roll = 0; roll < pool.getAsJsonObject().get("rolls").getAsInt(); roll++) {
                for (JsonElement element : pool.getAsJsonObject().getAsJsonArray("entries")) {
                    JsonObject entry = element.getAsJsonObject();
                    // Only item entries are rolled; vanilla also handles alternatives, groups,
                    // tags and empty entries, and weights among entries.
                    if (!entry.get("type").getAsString().equals("minecraft:item")) continue;
                    int count = 1;
                    if (entry.has("functions")) {
                        for (JsonElement function : entry.getAsJsonArray("functions")) {
                            JsonObject setCount = function.getAsJsonObject();
                            if (setCount.get("function").getAsString().equals("minecraft:set_count") && conditionsHold(setCount, state)) {
                                count = setCount.get("count").getAsInt();
                            }
                        }
                    }
                    drops.add(new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(entry.get("name").getAsString())), count));
                }
            }
        }
        return drops;
    }

    /** Every block_state_property condition: the same block, and each named property at the given value. */
    private static boolean conditionsHold(JsonObject function, BlockState state) {
        if (!function.has("conditions")) return true;
        for (JsonElement element : function.getAsJsonArray("conditions")) {
            JsonObject condition = element.getAsJsonObject();
            // Any condition other than block_state_property makes the function not apply here,
            // whereas vanilla evaluates it.
            if (!condition.get("condition").getAsString().equals("minecraft:block_state_property")) return false;
            if (condition.has("block") && !ResourceLocation.parse(condition.get("block").getAsString()).equals(state.getBlock().arch$registryName())) return false;
            for (Map.Entry<String, JsonElement> expected : condition.getAsJsonObject("properties").entrySet()) {
                Property<?> property = state.getBlock().getStateDefinition().getProperty(expected.getKey());
                if (property == null || !property.getValue(expected.getValue().getAsString()).equals(Optional.of(state.getValue(property)))) return false;
            }
        }
        return true;
    }
}
