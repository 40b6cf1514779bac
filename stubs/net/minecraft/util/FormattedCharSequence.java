// Stand-in for Minecraft's FormattedCharSequence.
package net.minecraft.util;

public interface FormattedCharSequence {
    String getString();
}
