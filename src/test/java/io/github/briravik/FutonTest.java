/*
 * Checks futon blocks using the shared TestWorld helpers. One test places a blue futon, confirms
 * its block entity type, then uses it with an empty hand and expects the player asleep on it. The
 * other test checks, by reflection and the bundled mixin config, that LivingEntity still offers
 * what LivingEntityMixin targets. It also checks that all sixteen seat and bed entries build Futon
 * blocks. Both tests need TestWorld.start first, so the mod is registered before any registry
 * lookup.
 */
package io.github.briravik;

import static io.github.briravik.TestWorld.place;
import static io.github.briravik.TestWorld.player;
import static io.github.briravik.TestWorld.use;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dev.architectury.registry.registries.RegistrySupplier;

import io.github.briravik.blocks.Futon;
import io.github.briravik.entity.custom.FutonBlockEntity;
import io.github.briravik.init.blockEntityInit;
import io.github.briravik.init.blockInit;
import io.github.briravik.mixin.LivingEntityMixin;

import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class FutonTest {
    private static final BlockPos POS = new BlockPos(0, 64, 0);

    /**
     * Calling start only forces TestWorld's static setup (bootstrap plus common and client init),
     * which runs once however many test classes call it.
     */
    @BeforeAll
    static void start() {
        TestWorld.start();
    }

    @Test
    void aPlayerSleepsOnAPlacedFuton() {
        ServerLevel level = new ServerLevel();
        Player player = player(level, 180, ItemStack.EMPTY);
        place(level, player, blockInit.BLUE_FUTON.get(), POS, Direction.UP);
        // assertInstanceOf returns the cast block entity, so its type can be compared with the
        // registered futon type in the same line.
        assertEquals(blockEntityInit.FUTON_ENTITY_TYPE.get(), assertInstanceOf(FutonBlockEntity.class, level.getBlockEntity(POS)).getType());

        use(level, player, POS, ItemStack.EMPTY);
        assertTrue(player.isSleeping());
        assertEquals(Optional.of(POS), player.getSleepingPos());
        // Beyond the recorded sleeping position, the player's own block position must also have
        // moved onto the futon.
        assertEquals(POS, player.blockPosition());
    }

    @Test
    void whatTheMixinReliesOnHolds() throws Exception {
        // @Inject names setPosToBed(Lnet/minecraft/core/BlockPos;)V on LivingEntity.
        Method target = LivingEntity.class.getDeclaredMethod("setPosToBed", BlockPos.class);
        assertEquals(void.class, target.getReturnType());
        assertTrue(Modifier.isPrivate(target.getModifiers()));
        assertEquals(Optional.class, LivingEntity.class.getMethod("getSleepingPos").getReturnType());

        // The expected class name is the config's "package" value joined with its first "mixins"
        // entry, so moving or renaming the mixin class, or reordering the list, fails here.
        try (var reader = new InputStreamReader(getClass().getResourceAsStream("/fetzisasiandeco.mixins.json"), StandardCharsets.UTF_8)) {
            JsonObject config = JsonParser.parseReader(reader).getAsJsonObject();
            String name = config.get("package").getAsString() + "." + config.getAsJsonArray("mixins").get(0).getAsString();
            assertEquals(LivingEntityMixin.class.getName(), name);
        }
        // Adding or removing an entry in SeatsBedsList means changing this count, and every entry
        // must still build a Futon.
        assertEquals(16, blockInit.SeatsBedsList.size());
        for (RegistrySupplier<Block> futon : blockInit.SeatsBedsList) assertInstanceOf(Futon.class, futon.get());
    }
}
