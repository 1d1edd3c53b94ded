/*
 * Tests the gong frame block, its ticking block entity and its client renderer in a ServerLevel
 * driven through TestWorld. strikeFromNorth places a frame and strikes its north edge, which three
 * tests use as their starting point. Ringing then lasts a hundred ticks, drives the comparator
 * output, and is carried in both the saved tag and the update tag. The render helper runs
 * GongBlockRenderer and reads back the last block state and pose that the block render dispatcher
 * recorded. expectedPose rebuilds that pose from the frame's turn and the swing angle.
 */
package io.github.briravik;

import static io.github.briravik.TestWorld.hit;
import static io.github.briravik.TestWorld.place;
import static io.github.briravik.TestWorld.player;
import static io.github.briravik.TestWorld.use;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.PoseStack;

import io.github.briravik.blocks.Gong;
import io.github.briravik.entity.client.GongBlockRenderer;
import io.github.briravik.entity.custom.GongBlockEntity;
import io.github.briravik.init.blockInit;
import io.github.briravik.init.soundsInit;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BellAttachType;

import org.joml.Matrix4f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class GongTest {
    private static final BlockPos POS = new BlockPos(0, 64, 0);

    @BeforeAll
    static void start() {
        TestWorld.start();
    }

    /**
     * The frame goes on the top face, then the click lands at x 0.5, z 0.0, the block's north
     * edge, which is why later tests expect ring direction NORTH.
     */
    private static GongBlockEntity strikeFromNorth(ServerLevel level, Player player) {
        place(level, player, blockInit.GONG_FRAME.get(), POS, Direction.UP);
        // place leaves a frame stack in the main hand, so it is replaced with an empty stack
        // before the strike.
        player.setItemInHand(net.minecraft.world.InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        use(level, player, hit(POS, Direction.NORTH, 0.5, 0.0));
        return (GongBlockEntity) level.getBlockEntity(POS);
    }

    @Test
    void placedGongFacesThePlayerHangsByTheClickedFaceAndRingsWhenStruck() {
        ServerLevel level = new ServerLevel();
        // With the player at yaw 270 and the west face clicked, the frame must face EAST and hang
        // as SINGLE_WALL.
        Player player = player(level, 270, ItemStack.EMPTY);
        place(level, player, blockInit.GONG_FRAME.get(), POS, Direction.WEST);
        BlockState state = level.getBlockState(POS);
        assertEquals(Direction.EAST, state.getValue(Gong.FACING));
        assertEquals(BellAttachType.SINGLE_WALL, state.getValue(Gong.ATTACHMENT));
        // Clicking the DOWN face three blocks higher makes the frame hang from the ceiling.
        place(level, player, blockInit.GONG_FRAME.get(), POS.offset(0, 3, 0), Direction.DOWN);
        assertEquals(BellAttachType.CEILING, level.getBlockState(POS.offset(0, 3, 0)).getValue(Gong.ATTACHMENT));

        // Holding stone shows that a held block item still strikes rather than places; the hit at
        // z 1.0 on the south face gives ring direction SOUTH.
        player.setItemInHand(net.minecraft.world.InteractionHand.MAIN_HAND, new ItemStack(Items.STONE));
        use(level, player, hit(POS, Direction.SOUTH, 0.5, 1.0));
        GongBlockEntity gong = (GongBlockEntity) level.getBlockEntity(POS);
        assertTrue(gong.isRinging());
        assertEquals(Direction.SOUTH, gong.getRingDirection());
        // Only the latest sound is checked, and either of the two gong sounds is accepted, so
        // which one plays may vary from strike to strike.
        assertTrue(List.of(soundsInit.GONG_1.get(), soundsInit.GONG_2.get()).contains(level.sounds.get(level.sounds.size() - 1)));
    }

    @Test
    void gongRingsForOneHundredTicksWithAComparatorSignal() {
        ServerLevel level = new ServerLevel();
        GongBlockEntity gong = strikeFromNorth(level, player(level, 180, ItemStack.EMPTY));
        // Halfway through the 100 ringing ticks the comparator reads the full 15; after the other
        // 50 ticks ringing has stopped and the output is back to 0.
        for (int i = 0; i < 50; i++) level.tick();
        assertTrue(gong.isRinging());
        assertEquals(15, level.getBlockState(POS).getAnalogOutputSignal(level, POS));
        for (int i = 0; i < 50; i++) level.tick();
        assertFalse(gong.isRinging());
        assertEquals(0, level.getBlockState(POS).getAnalogOutputSignal(level, POS));
    }

    @Test
    void ringingStateSurvivesSavingAndTravelsInTheUpdateTag() {
        ServerLevel level = new ServerLevel();
        GongBlockEntity gong = strikeFromNorth(level, player(level, 180, ItemStack.EMPTY));
        // After seven ticks, both the saved tag and the update tag must restore ringing, a tick
        // count of 7 and direction NORTH into a fresh entity built from the same state.
        for (int i = 0; i < 7; i++) level.tick();
        for (CompoundTag tag : List.of(gong.saveWithoutMetadata(level.registryAccess()), gong.getUpdateTag(level.registryAccess()))) {
            GongBlockEntity loaded = new GongBlockEntity(POS, gong.getBlockState());
            loaded.loadWithComponents(tag, level.registryAccess());
            assertTrue(loaded.isRinging());
            assertEquals(7, loaded.getRingingTicks());
            assertEquals(Direction.NORTH, loaded.getRingDirection());
        }
    }

    /** The pose the renderer draws the gong with, from the frame's turn and the swing. */
    private static Matrix4f expectedPose(float turnDegrees, float swingDegrees) {
        // First turns about the block centre for the frame's facing, then swings about a hinge
        // line at height 0.95; the order matters because each operation applies in the frame left
        // by the previous one.
        return new Matrix4f().translate(0.5F, 0.5F, 0.5F).rotateY((float) Math.toRadians(turnDegrees)).translate(-0.5F, -0.5F, -0.5F)
                .translate(0.5F, 0.95F, 0.5F).rotateX((float) Math.toRadians(swingDegrees)).translate(-0.5F, -0.95F, -0.5F);
    }

    private static Matrix4f render(GongBlockEntity gong, float partialTicks) {
        // The renderer gets no buffer source and zero light and overlay; the dispatcher only
        // records what it was asked to draw.
        new GongBlockRenderer(new BlockEntityRendererProvider.Context()).render(gong, partialTicks, new PoseStack(), null, 0, 0);
        BlockRenderDispatcher blocks = Minecraft.getInstance().getBlockRenderer();
        assertEquals(blockInit.GONG.get().defaultBlockState(), blocks.lastState);
        return blocks.lastPose;
    }

    @Test
    void rendererSwingsARingingGongAboutItsHinge() {
        ServerLevel level = new ServerLevel();
        GongBlockEntity gong = strikeFromNorth(level, player(level, 180, ItemStack.EMPTY));
        for (int i = 0; i < 5; i++) level.tick();
        // Five ticks plus partial tick 0.5 give progress 5.5/100 = 0.055. Then sin(0.055·2π·5) ≈
        // 0.988, times 25 times (1 − 0.055), is a swing of about 23.3 degrees: five oscillations
        // over the ring, damped linearly to zero.
        float progress = 5.5F / 100.0F;
        float swing = (float) Math.sin(progress * Math.PI * 2.0 * 5) * 25.0F * (1.0F - progress);
        // Struck from the north, the gong swings about negative X.
        assertTrue(render(gong, 0.5F).equals(expectedPose(0, -swing), 1e-5F));
        for (int i = 0; i < 95; i++) level.tick();
        // Once all 100 ticks have passed the gong is idle and renders with no swing at all.
        assertTrue(render(gong, 0.5F).equals(expectedPose(0, 0), 1e-5F));
    }

    @Test
    void rendererTurnsWallGongsOppositeToStandingOnes() {
        // Each case keeps facing and changes only the attachment: north floor 0°, north single
        // wall 90°, east ceiling 90°, east double wall 0°.
        BlockState frame = blockInit.GONG_FRAME.get().defaultBlockState().setValue(Gong.FACING, Direction.NORTH);
        assertTrue(render(new GongBlockEntity(POS, frame.setValue(Gong.ATTACHMENT, BellAttachType.FLOOR)), 0).equals(expectedPose(0, 0), 1e-5F));
        assertTrue(render(new GongBlockEntity(POS, frame.setValue(Gong.ATTACHMENT, BellAttachType.SINGLE_WALL)), 0).equals(expectedPose(90, 0), 1e-5F));
        BlockState east = frame.setValue(Gong.FACING, Direction.EAST);
        assertTrue(render(new GongBlockEntity(POS, east.setValue(Gong.ATTACHMENT, BellAttachType.CEILING)), 0).equals(expectedPose(90, 0), 1e-5F));
        assertTrue(render(new GongBlockEntity(POS, east.setValue(Gong.ATTACHMENT, BellAttachType.DOUBLE_WALL)), 0).equals(expectedPose(0, 0), 1e-5F));
    }
}
