// Stand-in for Minecraft's MutableComponent: a literal or a translated key, with its formatting.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String key;
    private final Object[] args;
    private final String text;

    MutableComponent(String key, Object[] args, String text) {
        this.key = key;
        this.args = args;
        this.text = text;
    }

    /**
     * Ignores the formatting in this stub; Minecraft applies it to the component's style.
     */
    public MutableComponent withStyle(ChatFormatting format) { return this; }

    @Override
    public String getString() {
        if (key == null) return text;
        Object[] values = new Object[args.length];
        for (int i = 0; i < args.length; i++) values[i] = args[i] instanceof Component component ? component.getString() : String.valueOf(args[i]);
        String pattern = Language.getInstance().getOrDefault(key);
        try {
            return String.format(pattern, values);
        } catch (RuntimeException e) {
            return pattern;
        }
    }

    @Override
    public String toString() { return getString(); }
}
