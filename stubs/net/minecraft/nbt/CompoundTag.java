// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    public Tag put(String key, Tag tag) { return tags.put(key, tag); }

    public void putInt(String key, int value) { tags.put(key, IntTag.valueOf(value)); }

    /**
     * Stores an IntTag in this stub, whereas Minecraft stores booleans as a ByteTag.
     */
    public void putBoolean(String key, boolean value) { putInt(key, value ? 1 : 0); }

    public void putString(String key, String value) { tags.put(key, StringTag.valueOf(value)); }

    public Tag get(String key) { return tags.get(key); }

    public boolean contains(String key) { return tags.containsKey(key); }

    public void remove(String key) { tags.remove(key); }

    public boolean isEmpty() { return tags.isEmpty(); }

    /**
     * Only an IntTag is read in this stub; Minecraft's getInt also accepts other number tags.
     */
    public int getInt(String key) { return tags.get(key) instanceof IntTag tag ? tag.getAsInt() : 0; }

    public boolean getBoolean(String key) { return getInt(key) != 0; }

    public String getString(String key) { return tags.get(key) instanceof StringTag tag ? tag.value() : ""; }

    public CompoundTag getCompound(String key) { return tags.get(key) instanceof CompoundTag tag ? tag : new CompoundTag(); }

    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((key, tag) -> copy.put(key, tag.copy()));
        return copy;
    }

    @Override
    public boolean equals(Object other) { return other instanceof CompoundTag tag && tags.equals(tag.tags); }

    @Override
    public int hashCode() { return tags.hashCode(); }

    @Override
    public String toString() { return tags.toString(); }
}
