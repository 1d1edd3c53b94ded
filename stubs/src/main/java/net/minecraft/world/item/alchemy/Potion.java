// Stand-in for the host's Potion: a named set of effects.
package net.minecraft.world.item.alchemy;

import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;

public record Potion(String name, List<MobEffectInstance> effects) {
    public Potion(String name, MobEffectInstance... effects) { this(name, List.of(effects)); }

    public List<MobEffectInstance> getEffects() { return effects; }
}
