// Stand-in for the host's ChatFormatting: colours and text styles.
package net.minecraft;

public enum ChatFormatting {
    GRAY(true), ITALIC(false);

    private final boolean isColor;

    ChatFormatting(boolean isColor) { this.isColor = isColor; }

    public boolean isColor() { return isColor; }
}
