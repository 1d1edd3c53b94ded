/*
 * Drives the mod's blocks through fresh test levels built with TestWorld helpers. The tests cover
 * raking the zen block, beam connections and vertical types, textures on framed and double framed
 * blocks, the framed gate, chair seating, adding hand rail sides, drops on breaking, and textures
 * surviving saving and client update packets. Each test makes its own ServerLevel, whose sounds
 * and drops lists record what happened in order. place, use and hit simulate a player's clicks,
 * and breakBlock destroys the block at POS as that player.
 */
package io.github.briravik;

import static io.github.briravik.TestWorld.hit;
import static io.github.briravik.TestWorld.place;
import static io.github.briravik.TestWorld.player;
import static io.github.briravik.TestWorld.use;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.github.briravik.blocks.ShojiWall;
import io.github.briravik.blocks.SlidingDoors;
import io.github.briravik.blocks.SlidingTrapdoors;
import io.github.briravik.blocks.ZenBlock;
import io.github.briravik.blocks.FramedBlocks.BeamBlockFramedBlock;
import io.github.briravik.blocks.FramedBlocks.HandRailFramedBlock;
import io.github.briravik.entity.custom.DoubleFramedBlockEntityBase;
import io.github.briravik.entity.custom.DoubleFramedBlockEntityFactory;
import io.github.briravik.entity.custom.FramedBlockEntityBase;
import io.github.briravik.entity.custom.FramedBlockEntityFactory;
import io.github.briravik.entity.custom.SeatEntity;
import io.github.briravik.init.blockInit;

import java.util.List;
import java.util.Optional;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayerGameMode;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class FramedBlocksTest {
    /**
     * Every test works around this one position, and neighbours come from relative, above and
     * below.
     */
    private static final BlockPos POS = new BlockPos(0, 64, 0);

    @BeforeAll
    static void start() {
        TestWorld.start();
    }

    private static void breakBlock(Player player) {
        // Breaking goes through the player's game mode, so the result depends on that player: the
        // creative breaks below drop nothing, while survival breaks drop items.
        new ServerPlayerGameMode(player).destroyBlock(POS);
    }


    @Test
    void zenBlockIsRakedByAHoeAndSmoothedByAShovel() {
        ServerLevel level = new ServerLevel();
        // A yaw of 90 looks west, and the zen block placed from the top takes that facing.
        Player player = player(level, 90, ItemStack.EMPTY);
        place(level, player, blockInit.ZEN_BLOCK.get(), POS, Direction.UP);
        assertEquals(Direction.WEST, level.getBlockState(POS).getValue(ZenBlock.FACING));

        ItemStack hoe = new ItemStack(Items.WOODEN_HOE);
        String[] expected = { "straight", "curve", "straight_curve", "straight" };
        // Each hoe use steps the pattern: none, then straight, curve, straight_curve, and back to
        // straight. The chained conditional turns the three flags into one name, and gives "none"
        // when all three are false.
        for (String pattern : expected) {
            use(level, player, POS, hoe);
            BlockState state = level.getBlockState(POS);
            assertEquals(pattern, state.getValue(ZenBlock.STRAIGHT) ? "straight" : state.getValue(ZenBlock.CURVE) ? "curve" : state.getValue(ZenBlock.STRAIGHT_CURVE) ? "straight_curve" : "none");
        }
        // Four rakes cost one durability each.
        assertEquals(4, hoe.getDamageValue());
        ItemStack shovel = new ItemStack(Items.WOODEN_SHOVEL);
        use(level, player, POS, shovel);
        BlockState smooth = level.getBlockState(POS);
        assertFalse(smooth.getValue(ZenBlock.STRAIGHT) || smooth.getValue(ZenBlock.CURVE) || smooth.getValue(ZenBlock.STRAIGHT_CURVE));
        assertEquals(1, shovel.getDamageValue());
        // The sounds are recorded in use order: four tills, then one flatten.
        assertEquals(List.of(SoundEvents.HOE_TILL, SoundEvents.HOE_TILL, SoundEvents.HOE_TILL, SoundEvents.HOE_TILL, SoundEvents.SHOVEL_FLATTEN), level.sounds);

        // Off hand, a player who may not build, or another item: nothing changes.
        player.setItemInHand(InteractionHand.OFF_HAND, hoe);
        // useItemOn is called directly so the hoe is tried in the off hand, which the use helper
        // does not do.
        smooth.useItemOn(hoe, level, player, InteractionHand.OFF_HAND, hit(POS, Direction.UP, 0.5, 0.5));
        use(level, player, POS, new ItemStack(Items.STONE));
        player.getAbilities().mayBuild = false;
        use(level, player, POS, hoe);
        assertEquals(smooth, level.getBlockState(POS));
        // The state is still the smooth one and the hoe damage is still 4, so none of the three
        // refused uses changed the block or wore the tool.
        assertEquals(4, hoe.getDamageValue());
    }

    /** A beam with a beam above it and the given horizontal neighbours (north, east, south, west). */
    private static String verticalType(Block... neighbours) {
        // A fresh level per call keeps earlier neighbours out. The beam above is always present,
        // because a beam without one stays "none".
        ServerLevel level = new ServerLevel();
        BlockState beam = blockInit.BEAM_FRAMED_DOUBLE_BLOCK.get().defaultBlockState();
        level.setBlockAndUpdate(POS, beam);
        level.setBlockAndUpdate(POS.above(), beam);
        Direction[] sides = { Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST };
        for (int i = 0; i < neighbours.length; i++) {
            // Neighbours are given in the order north, east, south, west. null skips a side, and
            // sides past the given arguments stay empty.
            if (neighbours[i] != null) level.setBlockAndUpdate(POS.relative(sides[i]), neighbours[i].defaultBlockState());
        }
        return level.getBlockState(POS).getValue(BeamBlockFramedBlock.BEAM_VERTICAL_PROPERTY);
    }

    @Test
    void beamConnectsToBeamsAndTakesTheVerticalTypeOfItsNeighbours() {
        ServerLevel level = new ServerLevel();
        BlockState beam = blockInit.BEAM_FRAMED_DOUBLE_BLOCK.get().defaultBlockState();
        level.setBlockAndUpdate(POS, beam);
        level.setBlockAndUpdate(POS.relative(Direction.EAST), beam);
        level.setBlockAndUpdate(POS.below(), beam);
        level.setBlockAndUpdate(POS.relative(Direction.NORTH), Blocks.STONE.defaultBlockState());
        BlockState state = level.getBlockState(POS);
        // The beam joins the beams to its east and below but not the stone to its north. UP and
        // WEST stay false because nothing is there.
        assertTrue(state.getValue(BeamBlockFramedBlock.EAST) && state.getValue(BeamBlockFramedBlock.DOWN));
        assertFalse(state.getValue(BeamBlockFramedBlock.NORTH) || state.getValue(BeamBlockFramedBlock.UP) || state.getValue(BeamBlockFramedBlock.WEST));
        // With no beam above, the type stays "none" even with stone to the north. Compare
        // verticalType(stone), which has a beam above and gives "south".
        assertEquals("none", state.getValue(BeamBlockFramedBlock.BEAM_VERTICAL_PROPERTY));

        Block stone = Blocks.STONE;
        // Two adjacent solid sides name a corner by those sides. A single side is named for the
        // opposite direction: north gives "south" and west gives "east". Opposite pairs such as
        // north and south give "none".
        assertEquals("corner_ne", verticalType(stone, stone));
        assertEquals("corner_sw", verticalType(null, null, stone, stone));
        assertEquals("south", verticalType(stone));
        assertEquals("east", verticalType(null, null, null, stone));
        assertEquals("none", verticalType(stone, null, stone));
        BlockBehaviour.Properties properties = BlockBehaviour.Properties.of();
        // Shoji walls, sliding doors and sliding trapdoors are not counted as neighbours, so the
        // type stays "none".
        assertEquals("none", verticalType(new ShojiWall(properties), new SlidingDoors(properties), null, new SlidingTrapdoors(properties)));
        // Saved data and commands read a value by name; only the nine names are values.
        assertEquals(Optional.of("corner_ne"), BeamBlockFramedBlock.BEAM_VERTICAL_PROPERTY.getValue("corner_ne"));
        assertEquals(Optional.empty(), BeamBlockFramedBlock.BEAM_VERTICAL_PROPERTY.getValue("up"));
    }

    @Test
    void beamsPlacedBesideAndOnABeamJoinAtBothEnds() {
        ServerLevel level = new ServerLevel();
        // Yaw 180 means the player looks north in every test that uses it.
        Player player = player(level, 180, ItemStack.EMPTY);
        Block beam = blockInit.BEAM_FRAMED_DOUBLE_BLOCK.get();
        place(level, player, beam, POS, Direction.UP);
        place(level, player, beam, POS.relative(Direction.EAST), Direction.EAST);
        // Placing the east beam also updates the first one, so both ends of the join are set.
        assertTrue(level.getBlockState(POS).getValue(BeamBlockFramedBlock.EAST));
        assertTrue(level.getBlockState(POS.relative(Direction.EAST)).getValue(BeamBlockFramedBlock.WEST));

        place(level, player, beam, POS.above(), Direction.UP);
        BlockState lower = level.getBlockState(POS);
        BlockState upper = level.getBlockState(POS.above());
        assertTrue(lower.getValue(BeamBlockFramedBlock.UP) && upper.getValue(BeamBlockFramedBlock.DOWN));
        // The lower beam has a beam above and one block beside it, to the east.
        assertEquals("west", lower.getValue(BeamBlockFramedBlock.BEAM_VERTICAL_PROPERTY));
        assertEquals("none", upper.getValue(BeamBlockFramedBlock.BEAM_VERTICAL_PROPERTY));
    }

    @Test
    void beamTakesTwoTexturesRefusesFramedBlocksAndDropsThemInSurvival() {
        ServerLevel level = new ServerLevel();
        Player player = player(level, 180, ItemStack.EMPTY);
        level.setBlockAndUpdate(POS, blockInit.BEAM_FRAMED_DOUBLE_BLOCK.get().defaultBlockState());
        var beam = (DoubleFramedBlockEntityBase) level.getBlockEntity(POS);

        // Framed blocks are refused as textures: the use passes and texture1 stays empty.
        assertEquals(InteractionResult.PASS, use(level, player, POS, new ItemStack(blockInit.FENCE_GATE_FRAMED_BLOCK.get())));
        assertFalse(beam.hasTexture1());
        ItemStack planks = new ItemStack(Items.OAK_PLANKS, 2);
        // The first use fills texture1 and the second fills texture2.
        use(level, player, POS, planks);
        use(level, player, POS, new ItemStack(Items.STONE));
        assertEquals("minecraft:oak_planks", beam.getTexture1());
        assertEquals("minecraft:stone", beam.getTexture2());
        // A survival player uses up one item per texture, so the stack of 2 planks drops to 1.
        assertEquals(1, planks.getCount());

        breakBlock(player);
        // The drops are exactly the two texture items, in slot order. The block entity is gone
        // after the break.
        assertEquals(List.of(Items.OAK_PLANKS, Items.STONE), level.drops.stream().map(ItemStack::getItem).toList());
        assertNull(level.getBlockEntity(POS));

        ServerLevel creativeLevel = new ServerLevel();
        Player creative = player(creativeLevel, 180, ItemStack.EMPTY);
        creative.getAbilities().instabuild = true;
        creativeLevel.setBlockAndUpdate(POS, blockInit.BEAM_FRAMED_DOUBLE_BLOCK.get().defaultBlockState());
        ItemStack stone = new ItemStack(Items.STONE);
        use(creativeLevel, creative, POS, stone);
        // A creative player keeps the stone, and breaking the beam drops nothing.
        assertEquals(1, stone.getCount());
        breakBlock(creative);
        assertTrue(creativeLevel.drops.isEmpty());
    }

    @Test
    void fenceGateTakesOneTextureAndOpensTowardThePlayer() {
        ServerLevel level = new ServerLevel();
        Player player = player(level, 180, ItemStack.EMPTY);
        // The gate gets its planks texture with a WOOD_PLACE sound, which is the first entry in
        // the sound list checked below.
        place(level, player, blockInit.FENCE_GATE_FRAMED_BLOCK.get(), POS, Direction.UP);
        var gate = (FramedBlockEntityBase) level.getBlockEntity(POS);
        use(level, player, POS, new ItemStack(Items.OAK_PLANKS));

        // A block in hand on a textured gate: the gate's own use, turning toward a player behind it.
        player.setYRot(0);
        ItemStack stone = new ItemStack(Items.STONE);
        use(level, player, POS, stone);
        assertTrue(level.getBlockState(POS).getValue(FenceGateBlock.OPEN));
        assertEquals(Direction.SOUTH, level.getBlockState(POS).getValue(FenceGateBlock.FACING));
        use(level, player, POS, stone);
        assertFalse(level.getBlockState(POS).getValue(FenceGateBlock.OPEN));
        assertEquals("minecraft:oak_planks", gate.getTexture());
        // Once the gate has a texture, the stone only toggles the gate: its count stays 1 and the
        // texture stays planks.
        assertEquals(1, stone.getCount());

        // An empty hand: the framed gate's own branch.
        player.setYRot(180);
        use(level, player, POS, ItemStack.EMPTY);
        assertTrue(level.getBlockState(POS).getValue(FenceGateBlock.OPEN));
        // Turning to yaw 180 makes the empty-hand open face north, toward the player's new side.
        assertEquals(Direction.NORTH, level.getBlockState(POS).getValue(FenceGateBlock.FACING));
        use(level, player, POS, ItemStack.EMPTY);
        assertFalse(level.getBlockState(POS).getValue(FenceGateBlock.OPEN));
        assertEquals(List.of(SoundEvents.WOOD_PLACE, SoundEvents.FENCE_GATE_OPEN, SoundEvents.FENCE_GATE_CLOSE, SoundEvents.FENCE_GATE_OPEN, SoundEvents.FENCE_GATE_CLOSE), level.sounds);
        // Opening and closing keeps the same block entity, so the texture is not lost.
        assertEquals(gate, level.getBlockEntity(POS));

        breakBlock(player);
        assertEquals(List.of(Items.OAK_PLANKS), level.drops.stream().map(ItemStack::getItem).toList());
    }

    @Test
    void floorChairTakesATextureAndSeatsThePlayerUntilTheyLeave() {
        ServerLevel level = new ServerLevel();
        Player player = player(level, 180, ItemStack.EMPTY);
        place(level, player, blockInit.FLOOR_CHAIR_FRAMED_BLOCK.get(), POS, Direction.UP);
        use(level, player, POS, new ItemStack(Items.OAK_PLANKS));
        assertEquals("minecraft:oak_planks", ((FramedBlockEntityBase) level.getBlockEntity(POS)).getTexture());
        assertFalse(player.isPassenger());

        use(level, player, POS, ItemStack.EMPTY);
        // The seat is the fixed-rotation kind, and the player rides it.
        SeatEntity seat = assertInstanceOf(io.github.briravik.entity.custom.SeatEntityFixedRotation.class, player.getVehicle());
        assertEquals(Direction.SOUTH.toYRot(), seat.getYRot());
        // The seat sits at 0.35 above the block's base at y 64.
        assertEquals(64.35, seat.getY(), 1e-9);
        level.tick();
        // A tick with a rider leaves the seat in place. After the player dismounts, the next tick
        // removes it, so no seat is found within a block of POS.
        assertFalse(seat.isRemoved());
        player.stopRiding();
        level.tick();
        assertTrue(level.getEntitiesOfClass(SeatEntity.class, new AABB(POS).inflate(1)).isEmpty());

        breakBlock(player);
        assertEquals(List.of(Items.OAK_PLANKS), level.drops.stream().map(ItemStack::getItem).toList());
    }

    @Test
    void handRailTakesTwoTexturesAndAddsEachSideOnce() {
        ServerLevel level = new ServerLevel();
        Player player = player(level, 180, ItemStack.EMPTY);
        Block rail = blockInit.HAND_RAIL_FRAMED_DOUBLE_BLOCK.get();
        place(level, player, rail, POS, Direction.UP);
        // A rail placed at yaw 180 faces north and starts with its NORTH side.
        assertTrue(level.getBlockState(POS).getValue(HandRailFramedBlock.NORTH));
        use(level, player, POS, new ItemStack(Items.OAK_PLANKS));
        use(level, player, POS, new ItemStack(Items.STONE));
        var entity = (DoubleFramedBlockEntityBase) level.getBlockEntity(POS);
        assertEquals("minecraft:oak_planks", entity.getTexture1());
        assertEquals("minecraft:stone", entity.getTexture2());

        ItemStack rails = new ItemStack(rail, 8);
        player.setItemInHand(InteractionHand.MAIN_HAND, rails);
        // Five clicks with a rail stack: x 0.1 adds west, the repeat adds nothing, 0.9 adds east,
        // 0.5 adds south (the middle third adds the side opposite the facing), and 0.33 still
        // counts as the west third.
        for (double x : new double[] { 0.1, 0.1, 0.9, 0.5, 0.33 }) use(level, player, hit(POS, Direction.UP, x, 0.5));
        BlockState state = level.getBlockState(POS);
        assertTrue(state.getValue(HandRailFramedBlock.WEST) && state.getValue(HandRailFramedBlock.EAST) && state.getValue(HandRailFramedBlock.SOUTH));
        assertEquals(4, state.getValue(HandRailFramedBlock.DROPS));
        // Only three clicks added a side, so the stack drops from 8 to 5, and DROPS counts the
        // first side plus three.
        assertEquals(5, rails.getCount());
        assertEquals(entity, level.getBlockEntity(POS));

        breakBlock(player);
        // Breaking drops the two textures first, then the rails as one stack whose size is DROPS,
        // here 4.
        assertEquals(List.of(Items.OAK_PLANKS, Items.STONE, rail.asItem()), level.drops.stream().map(ItemStack::getItem).toList());
        assertEquals(4, level.drops.get(2).getCount());
    }

    @Test
    void handRailWithOneSideDropsOneRailAndNothingInCreative() {
        ServerLevel level = new ServerLevel();
        Player player = player(level, 180, ItemStack.EMPTY);
        Block rail = blockInit.HAND_RAIL_FRAMED_DOUBLE_BLOCK.get();
        place(level, player, rail, POS, Direction.UP);
        breakBlock(player);
        assertEquals(List.of(rail.asItem()), level.drops.stream().map(ItemStack::getItem).toList());
        // A rail with only its first side drops a single rail.
        assertEquals(1, level.drops.get(0).getCount());

        player.getAbilities().instabuild = true;
        place(level, player, rail, POS, Direction.UP);
        breakBlock(player);
        // drops is not cleared between breaks, so a size of 1 shows that the creative break added
        // nothing. The block is still removed.
        assertEquals(1, level.drops.size());
        assertTrue(level.getBlockState(POS).isAir());
    }

    @Test
    void handRailThirdsFollowItsFacing() {
        ServerLevel level = new ServerLevel();
        Player player = player(level, 270, ItemStack.EMPTY);
        Block rail = blockInit.HAND_RAIL_FRAMED_DOUBLE_BLOCK.get();
        place(level, player, rail, POS, Direction.UP);
        // Yaw 270 looks east, so the rail faces east and its thirds run along z instead of x.
        assertEquals(Direction.EAST, level.getBlockState(POS).getValue(HandRailFramedBlock.FACING));
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(rail, 8));
        use(level, player, hit(POS, Direction.UP, 0.5, 0.1));
        assertTrue(level.getBlockState(POS).getValue(HandRailFramedBlock.NORTH));
        use(level, player, hit(POS, Direction.UP, 0.5, 0.5));
        assertTrue(level.getBlockState(POS).getValue(HandRailFramedBlock.WEST));
        use(level, player, hit(POS, Direction.UP, 0.5, 0.66));
        // z 0.66 still falls in the middle third, whose side (west) is already present, so SOUTH
        // is not added until z 0.9.
        assertFalse(level.getBlockState(POS).getValue(HandRailFramedBlock.SOUTH));
        use(level, player, hit(POS, Direction.UP, 0.5, 0.9));
        assertTrue(level.getBlockState(POS).getValue(HandRailFramedBlock.SOUTH));
        // Four sides in total: the first side plus north, west and south.
        assertEquals(4, level.getBlockState(POS).getValue(HandRailFramedBlock.DROPS));
    }

    @Test
    void framedTexturesSurviveSavingAndReachTheClient() {
        ServerLevel level = new ServerLevel();
        level.setBlockAndUpdate(POS, blockInit.FLOOR_CHAIR_FRAMED_BLOCK.get().defaultBlockState());
        level.setBlockAndUpdate(POS.above(), blockInit.BEAM_FRAMED_DOUBLE_BLOCK.get().defaultBlockState());
        var single = (FramedBlockEntityBase) level.getBlockEntity(POS);
        var dual = (DoubleFramedBlockEntityBase) level.getBlockEntity(POS.above());
        single.setTexture("minecraft:stone");
        dual.setTexture1("minecraft:oak_planks");
        dual.setTexture2("minecraft:stone");

        var loaded = FramedBlockEntityFactory.create(POS, single.getBlockState());
        // A fresh entity loaded from the saved tag must give back the same textures.
        loaded.loadWithComponents(single.saveWithoutMetadata(level.registryAccess()), level.registryAccess());
        assertEquals("minecraft:stone", loaded.getTexture());
        var loadedDual = DoubleFramedBlockEntityFactory.create(POS.above(), dual.getBlockState());
        loadedDual.loadWithComponents(dual.saveWithoutMetadata(level.registryAccess()), level.registryAccess());
        assertEquals("minecraft:oak_planks", loadedDual.getTexture1());
        assertEquals("minecraft:stone", loadedDual.getTexture2());

        ClientLevel client = new ClientLevel();
        var clientSingle = FramedBlockEntityFactory.create(POS, single.getBlockState());
        var clientDual = DoubleFramedBlockEntityFactory.create(POS.above(), dual.getBlockState());
        clientSingle.setLevel(client);
        clientDual.setLevel(client);
        // The update packet carries the textures into entities that are attached to a client
        // level.
        clientSingle.onDataPacket(new Connection(), (ClientboundBlockEntityDataPacket) single.getUpdatePacket(), client.registryAccess());
        clientDual.onDataPacket(new Connection(), (ClientboundBlockEntityDataPacket) dual.getUpdatePacket(), client.registryAccess());
        assertEquals("minecraft:stone", clientSingle.getTexture());
        assertEquals("minecraft:oak_planks", clientDual.getTexture1());
        assertEquals("minecraft:stone", clientDual.getTexture2());

        // A texture cleared on the server is cleared on the client too.
        single.setTexture(null);
        dual.setTexture1(null);
        // A cleared texture must be sent as cleared, not left out of the packet; otherwise the
        // client would keep its old value. Clearing texture1 leaves texture2 as it was.
        clientSingle.onDataPacket(new Connection(), (ClientboundBlockEntityDataPacket) single.getUpdatePacket(), client.registryAccess());
        clientDual.onDataPacket(new Connection(), (ClientboundBlockEntityDataPacket) dual.getUpdatePacket(), client.registryAccess());
        assertNull(clientSingle.getTexture());
        assertNull(clientDual.getTexture1());
        assertEquals("minecraft:stone", clientDual.getTexture2());
        dual.setTexture2(null);
        clientDual.onDataPacket(new Connection(), (ClientboundBlockEntityDataPacket) dual.getUpdatePacket(), client.registryAccess());
        assertNull(clientDual.getTexture2());
    }

    @Test
    void shortTextureKeysWinOverLongOnes() {
        CompoundTag both = new CompoundTag();
        both.putString("t", "minecraft:stone");
        both.putString("texture", "minecraft:oak_planks");
        both.putString("t1", "minecraft:stone");
        both.putString("texture1", "minecraft:oak_planks");
        CompoundTag longOnly = new CompoundTag();
        longOnly.putString("texture", "minecraft:oak_planks");
        longOnly.putString("texture2", "minecraft:oak_planks");
        BlockState chair = blockInit.FLOOR_CHAIR_FRAMED_BLOCK.get().defaultBlockState();
        BlockState beam = blockInit.BEAM_FRAMED_DOUBLE_BLOCK.get().defaultBlockState();

        var single = FramedBlockEntityFactory.create(POS, chair);
        // When both forms exist, the short keys t and t1 are read over texture and texture1.
        single.loadWithComponents(both, null);
        assertEquals("minecraft:stone", single.getTexture());
        single = FramedBlockEntityFactory.create(POS, chair);
        single.loadWithComponents(longOnly, null);
        assertEquals("minecraft:oak_planks", single.getTexture());
        var dual = DoubleFramedBlockEntityFactory.create(POS, beam);
        dual.loadWithComponents(both, null);
        assertEquals("minecraft:stone", dual.getTexture1());
        // The same entity is loaded a second time. With only long keys present, texture2 is read
        // from "texture2".
        dual.loadWithComponents(longOnly, null);
        assertEquals("minecraft:oak_planks", dual.getTexture2());
    }
}
