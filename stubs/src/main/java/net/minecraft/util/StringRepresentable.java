// Stand-in for the host's StringRepresentable: a value with a name for block states.
package net.minecraft.util;

public interface StringRepresentable {
    String getSerializedName();
}
