/*
 * Holds an optional mob effect id and amplifier for incense sticks. While the block is lit, it
 * applies that effect to nearby players on the server every EFFECT_INTERVAL game ticks. setEffect
 * records the effect type and amplifier from a MobEffectInstance and pushes a block update. Radius
 * and duration are read from FetzisAsianDecoConfig on each pulse, and the id is resolved through
 * the mob effect registry each time, so an id that no longer resolves does nothing. Clients
 * receive the full save data without metadata.
 */
package io.github.briravik.entity.custom;

import io.github.briravik.blocks.IncenseSticks;
import io.github.briravik.config.FetzisAsianDecoConfig;
import io.github.briravik.init.blockEntityInit;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.Nullable;

public class IncenseSticksBlockEntity extends BlockEntity {

    /**
     * Pulse spacing in game ticks, so 40 means every two seconds at 20 ticks per second.
     */
    private static final int EFFECT_INTERVAL = 40;

    /**
     * Null means no effect is set, and the amplifier matters only while an id is present.
     */
    @Nullable private ResourceLocation effectId = null;
    private int effectAmplifier = 0;

    public IncenseSticksBlockEntity(BlockPos pos, BlockState state) {
        super(blockEntityInit.INCENSE_STICKS_ENTITY_TYPE.get(), pos, state);
    }

    public static void tick(Level level, BlockPos pos, BlockState state, IncenseSticksBlockEntity be) {
        // Exits early on the client, when the LIT property is false, or when no effect is stored.
        if (level.isClientSide || !state.getValue(IncenseSticks.LIT) || !be.hasEffect()) return;
        // Pulses follow global game time, not the moment of lighting. Game time 80 pulses because
        // 80 % 40 == 0, while 81 through 119 are skipped.
        if (level.getGameTime() % EFFECT_INTERVAL != 0) return;

        Optional<MobEffect> optEffect = BuiltInRegistries.MOB_EFFECT
                .getHolder(be.effectId)
                .map(h -> h.value());

        // An id missing from the registry quietly skips the pulse.
        if (optEffect.isEmpty()) return;
        MobEffect effect = optEffect.get();

        int radius = FetzisAsianDecoConfig.getIncenseEffectRadius();
        int duration = FetzisAsianDecoConfig.getIncenseEffectDuration();

        // AABB(pos) spans the single block. Inflating by radius 5 extends it to pos-5 up to pos+6
        // on every axis, an 11-block cube.
        AABB area = new AABB(pos).inflate(radius);
        List<Player> players = level.getEntitiesOfClass(Player.class, area);

        for (Player player : players) {
            // Each pulse applies a new instance with the configured duration and the stored
            // amplifier; false and true are the ambient and visible flags.
            player.addEffect(new MobEffectInstance(
                    BuiltInRegistries.MOB_EFFECT.wrapAsHolder(effect),
                    duration,
                    be.effectAmplifier,
                    false,
                    true
            ));
        }
    }

    /**
     * Only the effect type and amplifier are kept from the instance, and its duration is ignored
     * in favour of the config value. There is no side check, so the block update is sent from
     * whichever side calls this.
     */
    public void setEffect(MobEffectInstance instance) {
        this.effectId = BuiltInRegistries.MOB_EFFECT.getKey(instance.getEffect().value());
        this.effectAmplifier = instance.getAmplifier();
        this.setChanged();
        if (this.level != null) {
            this.level.sendBlockUpdated(this.worldPosition, this.getBlockState(), this.getBlockState(), Block.UPDATE_ALL);
        }
    }

    public boolean hasEffect() {
        return effectId != null;
    }

    @Nullable
    public ResourceLocation getEffectId() { return effectId; }
    public int getEffectAmplifier() { return effectAmplifier; }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        // The amplifier is written only together with the effect, so an entity with no effect
        // saves neither key.
        if (this.effectId != null) {
            tag.putString("effect", this.effectId.toString());
            tag.putInt("amplifier", this.effectAmplifier);
        }
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // Without "effect", both fields are reset, so a tag without an effect clears it instead of
        // keeping the old one.
        if (tag.contains("effect")) {
            this.effectId = ResourceLocation.parse(tag.getString("effect"));
            this.effectAmplifier = tag.getInt("amplifier");
        } else {
            this.effectId = null;
            this.effectAmplifier = 0;
        }
    }

    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        // Sends the same fields saveAdditional writes, without the id and position metadata.
        return saveWithoutMetadata(registries);
    }
}
