/*
 * Stores two optional texture id strings for a framed block, saves them under short NBT keys and
 * keeps clients in sync. On the server, setTexture1 and setTexture2 intern the id through
 * TextureStringCache, mark the entity dirty, queue the position for resending and call redraw. The
 * client gets the compound from getUpdateTag in a data packet. updateBlockAppearance then clears
 * both slots before reloading, so a missing key means an empty slot, and it redraws only when a
 * value changed. loadAdditional also reads the longer "texture1"/"texture2" keys when the short
 * ones are absent.
 */
package io.github.briravik.entity.custom;

import io.github.briravik.init.blockEntityInit;
import io.github.briravik.util.TextureStringCache;

import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DoubleFramedBlockEntityBase extends BlockEntity {
    protected String texture1;
    protected String texture2;

    public DoubleFramedBlockEntityBase(BlockPos pos, BlockState state) {
        super(blockEntityInit.DOUBLE_FRAMED_BLOCK_ENTITY_TYPE.get(), pos, state);
    }

    public String getTexture1() { return this.texture1; }
    public String getTexture2() { return this.texture2; }
    
    public boolean hasTexture1() { return this.texture1 != null; }
    public boolean hasTexture2() { return this.texture2 != null; }

    /**
     * Acts only on the server side with a level present, and returns early when the new id equals
     * the current one (two nulls count as equal), so repeated calls send nothing. If anything in
     * the try block throws, slot 1 is set to the cached placeholder frame id and no further update
     * is sent.
     */
    public void setTexture1(String textureId) {
        if (this.level != null && !this.level.isClientSide) {
            if (Objects.equals(this.texture1, textureId)) return;
            try {
                if (textureId != null) {
                    this.texture1 = TextureStringCache.getOrCache(textureId);
                } else {
                    this.texture1 = null;
                }
                this.setChanged();
                if (this.level instanceof ServerLevel serverLevel) {
                    // Marks this position in the server chunk cache so players tracking the chunk
                    // are sent the change, alongside the sendBlockUpdated call in redraw.
                    serverLevel.getChunkSource().blockChanged(this.getBlockPos());
                }
                this.redraw();
            } catch (Exception e) {
                this.texture1 = TextureStringCache.getOrCache("fetzisasiandeco:placeholder_frame");
            }
        }
    }

    /**
     * Same flow as setTexture1 for the second slot, but a failure falls back to the placeholder
     * solid id instead of the frame id.
     */
    public void setTexture2(String textureId) {
        if (this.level != null && !this.level.isClientSide) {
            if (Objects.equals(this.texture2, textureId)) return;
            try {
                if (textureId != null) {
                    this.texture2 = TextureStringCache.getOrCache(textureId);
                } else {
                    this.texture2 = null;
                }
                this.setChanged();
                if (this.level instanceof ServerLevel serverLevel) {
                    serverLevel.getChunkSource().blockChanged(this.getBlockPos());
                }
                this.redraw();
            } catch (Exception e) {
                this.texture2 = TextureStringCache.getOrCache("fetzisasiandeco:placeholder_solid");
            }
        }
    }

    /**
     * Both checks must pass before any update is sent. Light is rechecked at this position only
     * when the current block state emits light.
     */
    private void redraw() {
        if (this.hasLevel() && this.level != null) {
            this.level.sendBlockUpdated(this.getBlockPos(), this.getBlockState(), this.getBlockState(), 10);
            if (this.getBlockState().getLightEmission() > 0) {
                this.level.getChunkSource().getLightEngine().checkBlock(this.worldPosition);
            }
        }
    }

    @Override
    public void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        // A null slot writes no key at all, so loading treats a missing key as "unset" rather than
        // as an empty string.
        if (this.texture1 != null) tag.putString("t1", this.texture1);
        if (this.texture2 != null) tag.putString("t2", this.texture2);
    }

    @Override
    public void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // The short key wins when both forms are present. If neither is present the field keeps
        // whatever value it already had, which is why updateBlockAppearance nulls both slots
        // first.
        if (tag.contains("t1")) {
            this.texture1 = TextureStringCache.getOrCache(tag.getString("t1"));
        } else if (tag.contains("texture1")) {
            this.texture1 = TextureStringCache.getOrCache(tag.getString("texture1"));
        }
        if (tag.contains("t2")) {
            this.texture2 = TextureStringCache.getOrCache(tag.getString("t2"));
        } else if (tag.contains("texture2")) {
            this.texture2 = TextureStringCache.getOrCache(tag.getString("texture2"));
        }
    }

    @NotNull
    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        // Builds a fresh tag holding only the two texture keys rather than the full save data;
        // getUpdatePacket's packet carries this tag.
        CompoundTag tag = new CompoundTag();
        if (this.texture1 != null) tag.putString("t1", this.texture1);
        if (this.texture2 != null) tag.putString("t2", this.texture2);
        return tag;
    }

    @Override
    public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket packet, HolderLookup.Provider registries) {
        CompoundTag tag = packet.getTag();
        // A slot whose key is missing was cleared on the server.
        if (tag != null) {
            updateBlockAppearance(tag, registries);
        }
    }

    /**
     * Example: the client holds t1="a" and t2="b", and a packet arrives with only t1="a". Both
     * slots are nulled, loading restores t1 only, t2 stays null, the comparison sees a change and
     * redraw runs. If both values match the old ones, nothing is redrawn.
     */
    public void updateBlockAppearance(CompoundTag tag, HolderLookup.Provider registries) {
        if (tag != null) {
            String oldTexture1 = this.texture1;
            String oldTexture2 = this.texture2;
            this.texture1 = null;
            this.texture2 = null;
            this.loadWithComponents(tag, registries);
            if (!Objects.equals(oldTexture1, this.texture1) || !Objects.equals(oldTexture2, this.texture2)) {
                this.redraw();
            }
        }
    }

    @Nullable
    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        // ClientboundBlockEntityDataPacket.create fills the packet from getUpdateTag.
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public void setRemoved() {
        super.setRemoved();
    }
}
