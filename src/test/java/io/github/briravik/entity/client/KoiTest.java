/*
 * Tests the koi mob against TestWorld: a spawn egg and the entity type make koi whose variant and
 * size survive a save and load, the renderer gives each pattern its own existing texture, scales
 * by size and poses tail and body by whether the koi is in water, the two fish items are foods,
 * and a water bucket catches a koi whose variant comes back on release and shows in the tooltip.
 * TestWorld.start runs once before every test, and each test builds its own level. The koi helper
 * fixes a pattern through the saved tag, and the bucket helper catches that koi and returns what
 * the player's hand then holds.
 */
package io.github.briravik.entity.client;

import static io.github.briravik.TestWorld.player;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.PoseStack;

import io.github.briravik.TestWorld;
import io.github.briravik.entity.custom.KoiEntity;
import io.github.briravik.init.entityInit;
import io.github.briravik.init.itemInit;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;

import org.joml.Vector3f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import dev.architectury.core.item.ArchitecturyMobBucketItem;

class KoiTest {
    /**
     * The block that is clicked or watered; the spawn egg puts its koi in the block above it.
     */
    private static final BlockPos POS = new BlockPos(0, 64, 0);

    @BeforeAll
    static void start() {
        TestWorld.start();
    }

    /**
     * Sets the pattern through the save format: the fresh koi's full tag is saved, Variant is
     * overwritten with the pattern's ordinal and the tag is loaded back, so every other saved
     * field keeps its fresh value.
     */
    private static KoiEntity koi(Level level, KoiEntity.Pattern pattern) {
        KoiEntity koi = entityInit.KOI.get().create(level);
        CompoundTag tag = koi.saveWithoutId(new CompoundTag());
        tag.putInt("Variant", pattern.ordinal());
        koi.load(tag);
        return koi;
    }

    @Test
    void spawnEggAndTypeMakeKoiWithAVariantAndSizeThatAreSaved() {
        ServerLevel level = new ServerLevel();
        // Water goes one block above POS, where the egg used on the top face of POS places the
        // koi, so isInWater can hold.
        level.setBlockAndUpdate(POS.above(), Blocks.WATER.defaultBlockState());
        Player player = player(level, 0, new ItemStack(itemInit.KOI_SPAWN_EGG.get()));
        player.getItemInHand(InteractionHand.MAIN_HAND).useOn(new UseOnContext(player, InteractionHand.MAIN_HAND, TestWorld.hit(POS, Direction.UP, 0.5, 0.5)));
        // The box of the block above POS holds the spawned koi; get(0) fails with an exception if
        // nothing spawned there.
        KoiEntity spawned = level.getEntitiesOfClass(KoiEntity.class, new AABB(POS.above())).get(0);
        assertTrue(spawned.isInWater());

        Set<KoiEntity.Pattern> seen = new HashSet<>();
        // With 200 fresh koi, more than one seen pattern shows the variant is not fixed, and every
        // size must lie in [0.6, 1.2).
        for (int i = 0; i < 200; i++) {
            KoiEntity koi = entityInit.KOI.get().create(level);
            seen.add(koi.getVariant());
            assertTrue(koi.getKoiSize() >= 0.6F && koi.getKoiSize() < 1.2F);
        }
        assertTrue(seen.size() > 1);
        KoiEntity loaded = entityInit.KOI.get().create(level);
        // Round trip: loading the spawned koi's tag into a new koi must give the same variant and
        // exactly the same float size.
        loaded.load(spawned.saveWithoutId(new CompoundTag()));
        assertEquals(spawned.getVariant(), loaded.getVariant());
        assertEquals(spawned.getKoiSize(), loaded.getKoiSize());
    }

    @Test
    void rendererPicksThePatternsTextureScalesBySizeAndAnimatesTheModel() {
        ClientLevel level = new ClientLevel();
        // The renderer is fetched once for a Kohaku koi and then used for every pattern below.
        var renderer = (KoiRenderer) Minecraft.getInstance().getEntityRenderDispatcher().getRenderer(koi(level, KoiEntity.Pattern.KOHAKU_KOI));
        Set<ResourceLocation> textures = new HashSet<>();
        for (KoiEntity.Pattern pattern : KoiEntity.Pattern.values()) {
            ResourceLocation texture = renderer.getTextureLocation(koi(level, pattern));
            // Each texture must exist on the classpath under /assets/namespace/path; the failure
            // message names the missing one.
            assertNotNull(getClass().getResource("/assets/" + texture.getNamespace() + "/" + texture.getPath()), texture.toString());
            textures.add(texture);
        }
        // Fourteen distinct locations, so no two patterns may share a texture.
        assertEquals(14, textures.size());

        KoiEntity koi = koi(level, KoiEntity.Pattern.ASAGI_KOI);
        PoseStack pose = new PoseStack();
        renderer.scale(koi, pose, 0);
        // scale with partial tick 0 must put the koi's size on the X axis of the top matrix, so a
        // size of 0.8 leaves 0.8 there, within 1e-6.
        assertEquals(koi.getKoiSize(), pose.last().pose().getScale(new Vector3f()).x, 1e-6);

        KoiModel<KoiEntity> model = renderer.getModel();
        ModelPart body = model.root().getChild("body");
        ModelPart tailfin = body.getChild("torso").getChild("tailfin");
        level.setBlockAndUpdate(POS, Blocks.WATER.defaultBlockState());
        koi.setPos(0.5, 64.2, 0.5);
        // The tick runs before setupAnim so the koi's state follows the water just placed around y
        // 64.2.
        koi.tick();
        // ageInTicks is 5 past tickCount; in water the tail must yaw 20 degrees and the body must
        // not roll.
        model.setupAnim(koi, 0, 0, koi.tickCount + 5, 0, 0);
        assertEquals(Math.toRadians(20), tailfin.yRot, 1e-4);
        assertEquals(0, body.zRot, 1e-6);

        // Without water, after another tick and ageInTicks 10 past tickCount, the body must lie
        // rolled 90 degrees and the tail yaw 30.
        level.removeBlock(POS, false);
        koi.tick();
        model.setupAnim(koi, 0, 0, koi.tickCount + 10, 0, 0);
        assertEquals(Math.toRadians(90), body.zRot, 1e-4);
        assertEquals(Math.toRadians(30), tailfin.yRot, 1e-4);
    }

    @Test
    void koiFishAndCookedKoiFishAreFoods() {
        // Nutrition is 2 raw and 6 cooked; an item without a food component gives null here and
        // fails with a NullPointerException.
        assertEquals(2, new ItemStack(itemInit.KOI_FISH.get()).get(DataComponents.FOOD).nutrition());
        assertEquals(6, new ItemStack(itemInit.COOKED_KOI_FISH.get()).get(DataComponents.FOOD).nutrition());
    }

    /**
     * Adds the koi to the level, then a player holding a water bucket interacts with it; the koi
     * must be removed, and the hand then holds the filled bucket.
     */
    private static ItemStack bucket(ServerLevel level, KoiEntity.Pattern pattern) {
        KoiEntity koi = koi(level, pattern);
        level.addFreshEntity(koi);
        Player player = player(level, 0, new ItemStack(Items.WATER_BUCKET));
        koi.interact(player, InteractionHand.MAIN_HAND);
        assertTrue(koi.isRemoved());
        return player.getItemInHand(InteractionHand.MAIN_HAND);
    }

    private static List<Component> tooltip(ItemStack bucket) {
        List<Component> lines = new ArrayList<>();
        // Hover lines are gathered with an empty context and the normal, not advanced, tooltip
        // flag.
        bucket.getItem().appendHoverText(bucket, Item.TooltipContext.EMPTY, lines, TooltipFlag.NORMAL);
        return lines;
    }

    @Test
    void bucketKeepsTheVariantAndGivesItBack() {
        ServerLevel level = new ServerLevel();
        ItemStack bucket = bucket(level, KoiEntity.Pattern.ASAGI_KOI);
        assertEquals(itemInit.KOI_FISH_BUCKET.get(), bucket.getItem());
        // The bucket data keeps the variant as its ordinal under BUCKET_VARIANT_TAG.
        assertEquals(KoiEntity.Pattern.ASAGI_KOI.ordinal(), bucket.get(DataComponents.BUCKET_ENTITY_DATA).copyTag().getInt(KoiEntity.BUCKET_VARIANT_TAG));

        ((ArchitecturyMobBucketItem) bucket.getItem()).checkExtraContent(null, level, bucket, POS);
        // Releasing with no player places the koi at POS; its variant shows the bucket data was
        // read back.
        KoiEntity released = level.getEntitiesOfClass(KoiEntity.class, new AABB(POS)).get(0);
        assertEquals(KoiEntity.Pattern.ASAGI_KOI, released.getVariant());
    }

    @Test
    void bucketTooltipNamesCommonVariantsByTheirOwnNameAndOthersByPattern() {
        ServerLevel level = new ServerLevel();
        Component common = tooltip(bucket(level, KoiEntity.Pattern.KOHAKU_KOI)).get(0);
        // Kohaku gives a single gray italic line with its own name rather than the pattern name.
        assertEquals("Classic Kohaku", common.getString());
        assertTrue(common.getStyle().isItalic());
        assertEquals(ChatFormatting.GRAY, common.getStyle().getColor());
        List<Component> other = tooltip(bucket(level, KoiEntity.Pattern.ASAGI_KOI));
        assertEquals(List.of("Asagi"), other.stream().map(Component::getString).toList());
        assertTrue(other.get(0).getStyle().isItalic());
        // A bucket with no entity data gives no tooltip lines at all.
        assertTrue(tooltip(new ItemStack(itemInit.KOI_FISH_BUCKET.get())).isEmpty());
    }
}
