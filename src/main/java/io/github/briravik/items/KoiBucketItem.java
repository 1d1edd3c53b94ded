/*
 * Mob bucket item that, when built for the koi, appends the stored fish's variant to its tooltip.
 * The variant is decoded from the stack's bucket entity data. Common variants get a translated
 * predefined name, and any other variant gets its pattern's display name, both in gray italics.
 */
package io.github.briravik.items;

import com.mojang.serialization.MapCodec;

import dev.architectury.core.item.ArchitecturyMobBucketItem;

import io.github.briravik.entity.custom.KoiEntity;
import io.github.briravik.init.entityInit;

import java.util.List;
import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.material.Fluid;

public class KoiBucketItem extends ArchitecturyMobBucketItem {
    private static final MapCodec<KoiEntity.Variant> VARIANT_FIELD_CODEC = KoiEntity.Variant.CODEC.fieldOf("KoiBucketVariantTag");
    /**
     * Kept so the tooltip can compare the bucket's entity type with entityInit.KOI.
     */
    private final Supplier<? extends EntityType<?>> type;

    public KoiBucketItem(final Supplier<? extends EntityType<?>> entity, final Supplier<? extends Fluid> fluid, final Supplier<? extends SoundEvent> sound, final Item.Properties properties) {
        // An unchecked raw cast passes the wildcard-typed supplier to the parent constructor.
        super((Supplier) entity, fluid, sound, properties);
        this.type = entity;
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltipComponents, TooltipFlag isAdvanced) {
        super.appendHoverText(stack, context, tooltipComponents, isAdvanced);
        // A bucket built for any other entity type shows only the parent's tooltip.
        if (this.type.get() == entityInit.KOI.get()) {
            CustomData customData = stack.getOrDefault(DataComponents.BUCKET_ENTITY_DATA, CustomData.EMPTY);
            if (customData.isEmpty()) {
                return;
            }

            // result() is empty when the field is absent or fails to decode, so such buckets add
            // no line.
            Optional<KoiEntity.Variant> optional = customData.read(VARIANT_FIELD_CODEC).result();
            if (optional.isPresent()) {
                KoiEntity.Variant variant = optional.get();
                ChatFormatting[] variantFont = new ChatFormatting[] { ChatFormatting.ITALIC, ChatFormatting.GRAY };

                // The variant's position in COMMON_VARIANTS picks the predefined name key, for
                // example 0 for the first entry; -1 falls through to the pattern's own name.
                int i = KoiEntity.COMMON_VARIANTS.indexOf(variant);
                if (i != -1) {
                    tooltipComponents.add(Component.translatable(KoiEntity.getPredefinedName(i)).withStyle(variantFont));
                } else {
                    tooltipComponents.add(variant.pattern().displayName().plainCopy().withStyle(variantFont));
                }


            }
        }
    }
}
