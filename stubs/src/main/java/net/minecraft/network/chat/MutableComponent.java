// Stand-in for the host's MutableComponent: a text whose style can be changed.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String text;
    private final String key;
    private Style style = Style.EMPTY;

    MutableComponent(String text, String key) {
        this.text = text;
        this.key = key;
    }

    public MutableComponent withStyle(ChatFormatting... formats) {
        for (ChatFormatting format : formats) style = style.applyFormat(format);
        return this;
    }

    /** The literal text, or the translation of the key (the key itself where none is found). */
    @Override
    public String getString() { return key == null ? text : Language.getInstance().getOrDefault(key); }

    @Override
    public Style getStyle() { return style; }

    @Override
    public MutableComponent plainCopy() { return new MutableComponent(text, key); }

    @Override
    public String toString() { return getString(); }
}
