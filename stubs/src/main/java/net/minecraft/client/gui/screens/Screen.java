// Stand-in for the host's Screen: the shift-key query, from a flag a run sets.
package net.minecraft.client.gui.screens;

public abstract class Screen {
    public static boolean shiftDown;

    public static boolean hasShiftDown() { return shiftDown; }
}
