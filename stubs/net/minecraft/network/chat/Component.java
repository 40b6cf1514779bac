// Stand-in for Minecraft's Component.
package net.minecraft.network.chat;

import net.minecraft.util.FormattedCharSequence;

public interface Component {
    String getString();

    static MutableComponent translatable(String key, Object... args) { return new MutableComponent(key, args, null); }

    static MutableComponent literal(String text) { return new MutableComponent(null, new Object[0], text); }

    static MutableComponent empty() { return literal(""); }

    default FormattedCharSequence getVisualOrderText() { return this::getString; }
}
