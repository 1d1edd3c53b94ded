// Stand-in for the host's Style: a text's colour and italics.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public record Style(ChatFormatting color, boolean italic) {
    public static final Style EMPTY = new Style(null, false);

    public Style applyFormat(ChatFormatting format) {
        return format.isColor() ? new Style(format, italic) : new Style(color, italic || format == ChatFormatting.ITALIC);
    }

    public ChatFormatting getColor() { return color; }
    public boolean isItalic() { return italic; }
}
