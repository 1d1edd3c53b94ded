/*
 * Tests incense sticks that are lit by flint and steel, charged with a potion effect, and pulse
 * that effect to nearby players. burnUntilFirstPulse builds the shared scenario: a stick block,
 * lit or not, given speed II, with players 3 and 9 blocks east, then ticked 40 times. Radius and
 * duration come from FetzisAsianDecoConfig. They default to 5 and 100, and are read from a
 * properties file in the working directory when one exists; one test writes that file and then
 * removes it. The block entity keeps only an effect id and amplifier, which must round-trip
 * through the saved and update tags. A client test checks how the smoke particle rises, fades and
 * ends.
 */
package io.github.briravik;

import static io.github.briravik.TestWorld.player;
import static io.github.briravik.TestWorld.use;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.github.briravik.blocks.IncenseSticks;
import io.github.briravik.config.FetzisAsianDecoConfig;
import io.github.briravik.entity.custom.IncenseSticksBlockEntity;
import io.github.briravik.init.blockInit;
import io.github.briravik.init.particleInit;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class IncenseSticksTest {
    private static final BlockPos POS = new BlockPos(0, 64, 0);
    /**
     * A relative path, resolved against the working directory the tests run in; only the config
     * test creates it, and it deletes the file and folder again.
     */
    private static final Path CONFIG = Path.of("config", "fetzisasiandeco.properties");

    @BeforeAll
    static void start() {
        TestWorld.start();
    }

    private static ItemStack potion(MobEffectInstance... extra) {
        ItemStack potion = new ItemStack(Items.POTION);
        // No base potion is set, so the stack carries only the custom effects passed in, in the
        // order given.
        potion.set(DataComponents.POTION_CONTENTS, new PotionContents(Optional.empty(), List.of(extra)));
        return potion;
    }

    /** Red incense sticks, lit if asked, with a speed II effect, and a player 3 and one 9 blocks away. */
    private static List<Player> burnUntilFirstPulse(boolean lit) {
        ServerLevel level = new ServerLevel();
        Player near = player(level, 0, ItemStack.EMPTY);
        level.setBlockAndUpdate(POS, blockInit.RED_INCENSE_STICKS.get().defaultBlockState());
        // With lit false the sticks still take the potion but stay unlit, so callers can check
        // that unlit sticks pulse nothing.
        if (lit) use(level, near, POS, new ItemStack(Items.FLINT_AND_STEEL));
        use(level, near, POS, potion(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 3600, 1, false, true)));
        // The players move only after the uses made from the origin. With the stick centre at x
        // 0.5, near ends 3 blocks away and far 9, so the default radius 5 reaches only near, while
        // radius 10 reaches both.
        near.setPos(3.5, 64, 0.5);
        Player far = player(level, 0, ItemStack.EMPTY);
        far.setPos(9.5, 64, 0.5);
        // The tests that call this rely on the first pulse landing within these 40 ticks.
        for (int i = 0; i < 40; i++) level.tick();
        return List.of(near, far);
    }

    @Test
    void flintAndSteelLightsTheSticksAndAPotionGivesThemItsFirstEffect() {
        ServerLevel level = new ServerLevel();
        Player player = player(level, 0, ItemStack.EMPTY);
        level.setBlockAndUpdate(POS, blockInit.RED_INCENSE_STICKS.get().defaultBlockState());
        assertEquals(0, level.getBlockState(POS).getLightEmission());
        ItemStack flint = new ItemStack(Items.FLINT_AND_STEEL);
        use(level, player, POS, flint);
        assertTrue(level.getBlockState(POS).getValue(IncenseSticks.LIT));
        assertTrue(level.getBlockState(POS).getLightEmission() > 0);
        // One lighting costs the flint and steel a single point of durability.
        assertEquals(1, flint.getDamageValue());

        // Regeneration at amplifier 2 comes first and speed second; the asserts show that only the
        // first custom effect is stored.
        use(level, player, POS, potion(new MobEffectInstance(MobEffects.REGENERATION, 100, 2, false, true), new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 100)));
        var incense = (IncenseSticksBlockEntity) level.getBlockEntity(POS);
        assertEquals(ResourceLocation.withDefaultNamespace("regeneration"), incense.getEffectId());
        assertEquals(2, incense.getEffectAmplifier());
        ItemStack swiftness = new ItemStack(Items.POTION);
        // A registered potion with no custom effects also works: swiftness replaces the stored
        // regeneration with speed.
        swiftness.set(DataComponents.POTION_CONTENTS, new PotionContents(Potions.SWIFTNESS));
        use(level, player, POS, swiftness);
        assertEquals(ResourceLocation.withDefaultNamespace("speed"), incense.getEffectId());
    }

    @Test
    void litSticksPulseTheirEffectToPlayersWithinTheRadius() {
        List<Player> players = burnUntilFirstPulse(true);
        MobEffectInstance effect = players.get(0).getEffect(MobEffects.MOVEMENT_SPEED);
        assertEquals(1, effect.getAmplifier());
        // The pulsed effect keeps the potion's amplifier 1, but its duration comes from the config
        // rather than from the potion's 3600 ticks.
        assertEquals(FetzisAsianDecoConfig.getIncenseEffectDuration(), effect.getDuration());
        assertFalse(players.get(1).hasEffect(MobEffects.MOVEMENT_SPEED));
        // Sticks holding the same effect but never lit give the near player nothing.
        assertFalse(burnUntilFirstPulse(false).get(0).hasEffect(MobEffects.MOVEMENT_SPEED));
    }

    @Test
    void radiusAndDurationComeFromTheConfigFileWherePresent() throws Exception {
        // With no config file present the defaults are a radius of 5 and a duration of 100.
        assertEquals(5, FetzisAsianDecoConfig.getIncenseEffectRadius());
        assertEquals(100, FetzisAsianDecoConfig.getIncenseEffectDuration());
        Files.createDirectories(CONFIG.getParent());
        // Radius 10 brings the player 9 blocks away into range, and duration 60 replaces the
        // default 100.
        Files.writeString(CONFIG, "incenseEffectRadius=10\nincenseEffectDuration=60\n");
        try {
            // Reading 10 right after reading 5 shows the value is fetched again from the file, not
            // kept from the first call.
            assertEquals(10, FetzisAsianDecoConfig.getIncenseEffectRadius());
            List<Player> players = burnUntilFirstPulse(true);
            assertTrue(players.get(1).hasEffect(MobEffects.MOVEMENT_SPEED));
            assertEquals(60, players.get(0).getEffect(MobEffects.MOVEMENT_SPEED).getDuration());
        } finally {
            // Runs even when an assert fails, so later reads see no file and get the defaults
            // again.
            Files.delete(CONFIG);
            Files.deleteIfExists(CONFIG.getParent());
        }
    }

    @Test
    void effectSurvivesSavingReachesTheClientAndAnEmptyTagClearsIt() {
        ServerLevel level = new ServerLevel();
        Player player = player(level, 0, ItemStack.EMPTY);
        level.setBlockAndUpdate(POS, blockInit.RED_INCENSE_STICKS.get().defaultBlockState());
        use(level, player, POS, potion(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 100, 1, false, true)));
        var incense = (IncenseSticksBlockEntity) level.getBlockEntity(POS);
        // The update packet's tag is what a client receives, so it must carry the same id and
        // amplifier as the saved tag.
        for (CompoundTag tag : List.of(incense.saveWithoutMetadata(level.registryAccess()), incense.getUpdatePacket().getTag())) {
            var loaded = new IncenseSticksBlockEntity(POS, incense.getBlockState());
            loaded.loadWithComponents(tag, level.registryAccess());
            assertEquals(ResourceLocation.withDefaultNamespace("speed"), loaded.getEffectId());
            assertEquals(1, loaded.getEffectAmplifier());
            // Loading an empty tag resets the id to null and the amplifier to 0 instead of keeping
            // the earlier values.
            loaded.loadWithComponents(new CompoundTag(), level.registryAccess());
            assertNull(loaded.getEffectId());
            assertEquals(0, loaded.getEffectAmplifier());
        }
    }

    @Test
    void litSticksSmokeAndTheSmokeRisesFadesAndEnds() {
        ClientLevel level = new ClientLevel();
        Minecraft.getInstance().level = level;
        var sticks = blockInit.RED_INCENSE_STICKS.get();
        // The default, unlit state spawns no particles; the lit state spawns exactly one incense
        // smoke particle.
        sticks.animateTick(sticks.defaultBlockState(), level, POS, level.random);
        assertTrue(level.particles.isEmpty());
        sticks.animateTick(sticks.defaultBlockState().setValue(IncenseSticks.LIT, true), level, POS, level.random);
        assertEquals(List.of(particleInit.INCENSE_SMOKE.get()), level.particles);

        // The smoke is created with speed 0.3 on each axis, yet its x stays at 0.5 while it rises.
        Particle smoke = Minecraft.getInstance().particleEngine.createParticle(particleInit.INCENSE_SMOKE.get(), 0.5, 64.8, 0.5, 0.3, 0.3, 0.3);
        // Alpha starts at 0.85 and is half of that, 0.425, after 50 ticks. The particle is still
        // alive after 99 ticks and dead on the 100th.
        assertEquals(0.85F, smoke.getAlpha(), 1e-6);
        for (int i = 0; i < 50; i++) smoke.tick();
        assertTrue(smoke.getY() > 64.8);
        assertEquals(0.5, smoke.getX(), 1e-9);
        assertEquals(0.425F, smoke.getAlpha(), 1e-6);
        for (int i = 0; i < 49; i++) smoke.tick();
        assertTrue(smoke.isAlive());
        smoke.tick();
        assertFalse(smoke.isAlive());
    }
}
