/*
 * A block-state property whose values are plain strings from a fixed set of nine: "none", the four
 * sides and the four corners. Each value's name is the string itself, so parsing a name is a
 * membership test.
 */
package io.github.briravik.property;

import com.google.common.collect.ImmutableSet;

import java.util.Collection;
import java.util.Optional;
import java.util.Set;

import net.minecraft.world.level.block.state.properties.Property;

import org.jetbrains.annotations.NotNull;

public class BeamVerticalProperty extends Property<String> {

    private final ImmutableSet<String> possibleValues;

    protected BeamVerticalProperty(String name, Set<String> possibleValues) {
        super(name, String.class);
        // An immutable copy keeps the value set fixed after construction; its iteration order
        // follows the insertion order in create.
        this.possibleValues = ImmutableSet.copyOf(possibleValues);
    }

    /**
     * Erstellt eine BeamVerticalProperty mit gewünschtem Namen.
     */
    public static BeamVerticalProperty create(String name) {
        ImmutableSet.Builder<String> builder = ImmutableSet.builder();
        builder.add("none");
        builder.add("north");
        builder.add("east");
        builder.add("west");
        builder.add("south");
        builder.add("corner_ne");
        builder.add("corner_se");
        builder.add("corner_sw");
        builder.add("corner_nw");
        // "none" is added first, so it is also first in getPossibleValues.
        return new BeamVerticalProperty(name, builder.build());
    }

    @Override
    @NotNull
    public Collection<String> getPossibleValues() {
        return this.possibleValues;
    }

    public boolean isAllowedValue(String value) {
        return this.possibleValues.contains(value);
    }

    @Override
    @NotNull
    public String getName(String value) {
        return value;
    }

    @Override
    @NotNull
    public Optional<String> getValue(String name) {
        // Null or unknown names give an empty Optional instead of an error: "corner_ne" gives
        // itself, "up" gives empty.
        return Optional.ofNullable(name).filter(this.possibleValues::contains);
    }
}
