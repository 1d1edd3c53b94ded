package io.github.briravik.entity.custom;

import com.mojang.serialization.Codec;

import io.github.briravik.init.itemInit;

import java.util.List;
import java.util.Locale;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.AbstractFish;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;

/**
 * A koi: a fish with one of fourteen patterns and a size, both picked at random when it is made.
 * A water bucket keeps its pattern.
 */
public class KoiEntity extends AbstractFish {
    /**
     * The bucket's entity data field that KoiBucketItem reads the variant from.
     */
    public static final String BUCKET_VARIANT_TAG = "KoiBucketVariantTag";
    /**
     * Variants whose bucket tooltip shows a name of its own, getPredefinedName(index).
     */
    public static final List<Variant> COMMON_VARIANTS = List.of(
            new Variant(Pattern.KOHAKU_KOI),
            new Variant(Pattern.TANCHO_KOI),
            new Variant(Pattern.TAISHO_SANSHOKU_KOI),
            new Variant(Pattern.SHIRO_UTSURI_KOI)
    );

    public final AnimationState swimmingAnimationState = new AnimationState();
    public final AnimationState flopAnimationState = new AnimationState();
    private Pattern variant;
    private float koiSize;

    public KoiEntity(EntityType<?> type, Level level) {
        super(type, level);
        this.variant = Pattern.byId(this.random.nextInt(Pattern.values().length));
        // From 0.6 to just under 1.2 times the model's size.
        this.koiSize = 0.6F + this.random.nextFloat() * 0.6F;
    }

    public Pattern getVariant() {
        return variant;
    }

    public float getKoiSize() {
        return koiSize;
    }

    public static String getPredefinedName(int index) {
        return "entity.fetzisasiandeco.koi.predefined." + index;
    }

    /**
     * On the client the swim animation runs in water and the flop animation out of it.
     */
    @Override
    public void tick() {
        super.tick();
        if (this.level().isClientSide()) {
            this.swimmingAnimationState.animateWhen(this.isInWater(), this.tickCount);
            this.flopAnimationState.animateWhen(!this.isInWater(), this.tickCount);
        }
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putInt("Variant", variant.ordinal());
        tag.putFloat("KoiSize", koiSize);
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        this.variant = Pattern.byId(tag.getInt("Variant"));
        this.koiSize = tag.getFloat("KoiSize");
    }

    @Override
    public ItemStack getBucketItemStack() {
        return new ItemStack(itemInit.KOI_FISH_BUCKET.get());
    }

    @Override
    public void saveToBucketTag(ItemStack bucket) {
        CustomData.update(DataComponents.BUCKET_ENTITY_DATA, bucket, tag -> tag.putInt(BUCKET_VARIANT_TAG, variant.ordinal()));
    }

    @Override
    public void loadFromBucketTag(CompoundTag tag) {
        if (tag.contains(BUCKET_VARIANT_TAG)) {
            this.variant = Pattern.byId(tag.getInt(BUCKET_VARIANT_TAG));
        }
    }

    public enum Pattern {
        WHITE_KOI, ORANGE_KOI, AKA_MATSUBA_KOI, ASAGI_KOI, BEKKO_KOI, BENIGOI_KOI, KARASUGOI_KOI,
        KIGOI_KOI, KOHAKU_KOI, PLATINUM_KOI, SHIRO_UTSURI_KOI, TAISHO_SANSHOKU_KOI, TANCHO_KOI, KIN_KI_UTSURI;

        /**
         * An id out of range gives the first pattern.
         */
        public static Pattern byId(int id) {
            return id >= 0 && id < values().length ? values()[id] : WHITE_KOI;
        }

        public Component displayName() {
            return Component.translatable("entity.fetzisasiandeco.koi.type." + name().toLowerCase(Locale.ROOT));
        }
    }

    /**
     * What a bucket keeps of a koi, saved as the pattern's ordinal.
     */
    public record Variant(Pattern pattern) {
        public static final Codec<Variant> CODEC = Codec.INT.xmap(id -> new Variant(Pattern.byId(id)), variant -> variant.pattern().ordinal());
    }
}
