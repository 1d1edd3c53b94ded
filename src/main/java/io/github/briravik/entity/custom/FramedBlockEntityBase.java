/*
 * Holds one optional texture id string for a framed block, saves it under a short NBT key and
 * keeps clients in sync. On the server, setTexture interns the id through TextureStringCache,
 * marks the entity dirty, queues the position for resending and calls redraw. The client receives
 * getUpdateTag's compound in a data packet. updateBlockAppearance clears the texture before
 * reloading, so a missing "t" means no texture, and it redraws only when the value changed.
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

public class FramedBlockEntityBase extends BlockEntity {
    protected String texture;

    public FramedBlockEntityBase(BlockPos pos, BlockState state) {
        super(blockEntityInit.FRAMED_BLOCK_ENTITY_TYPE.get(), pos, state);
    }

    public String getTexture() { return this.texture; }
    public boolean hasTexture() { return this.texture != null; }

    /**
     * Works only server-side with a level, and skips all work when the id is unchanged, null
     * included. On any exception inside the try, the texture becomes the cached placeholder frame
     * id with no update sent.
     */
    public void setTexture(String textureId) {
        if (this.level != null && !this.level.isClientSide) {
            if (Objects.equals(this.texture, textureId)) return;
            try {
                if (textureId != null) {
                    this.texture = TextureStringCache.getOrCache(textureId);
                } else {
                    this.texture = null;
                }
                this.setChanged();
                if (this.level instanceof ServerLevel serverLevel) {
                    // Marks the position in the server chunk cache so tracking players receive the
                    // change.
                    serverLevel.getChunkSource().blockChanged(this.getBlockPos());
                }
                this.redraw();
            } catch (Exception e) {
                this.texture = TextureStringCache.getOrCache("fetzisasiandeco:placeholder_frame");
            }
        }
    }

    /**
     * Light is rechecked only when the block state emits light, which avoids a light-engine pass
     * for ordinary frames.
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
        // A null texture writes no key, so loading leaves the field untouched and client sync
        // reads it as cleared.
        if (this.texture != null) tag.putString("t", this.texture);
    }

    @Override
    public void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // Prefers "t" over the long "texture" key. With neither key present the existing value
        // stays, so callers that need clearing must null the field first.
        if (tag.contains("t")) {
            this.texture = TextureStringCache.getOrCache(tag.getString("t"));
        } else if (tag.contains("texture")) {
            this.texture = TextureStringCache.getOrCache(tag.getString("texture"));
        }
    }

    @NotNull
    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        // Only the texture key is sent to clients, not the rest of the save data.
        CompoundTag tag = new CompoundTag();
        if (this.texture != null) tag.putString("t", this.texture);
        return tag;
    }

    @Override
    public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket packet, HolderLookup.Provider registries) {
        CompoundTag tag = packet.getTag();
        // A packet without "t" carries a cleared texture.
        if (tag != null) {
            updateBlockAppearance(tag, registries);
        }
    }
    
    /**
     * Example: the client has texture="x" and the tag has no "t". texture is nulled, loading
     * leaves it null, null differs from "x" and redraw runs. A tag that carries "t"="x" again
     * changes nothing and skips the redraw.
     */
    public void updateBlockAppearance(CompoundTag tag, HolderLookup.Provider registries) {
        if (tag != null) {
            String oldTexture = this.texture;
            this.texture = null;
            this.loadWithComponents(tag, registries);
            if (!Objects.equals(oldTexture, this.texture)) {
                this.redraw();
            }
        }
    }

    @Nullable
    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public void setRemoved() {
        super.setRemoved();
    }
}
