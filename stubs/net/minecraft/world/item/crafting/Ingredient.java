// Stand-in for Minecraft's Ingredient: a set of items, written in JSON as {"item": id} or a list of them.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public final class Ingredient implements Predicate<ItemStack> {
    private static final Codec<Item> ITEM = BuiltInRegistries.ITEM.byNameCodec();
    public static final Codec<Ingredient> CODEC = Codec.of(json -> {
        List<Item> items = new ArrayList<>();
        // Only {"item": id} entries are understood, unlike Minecraft, which also accepts {"tag":
        // id} entries.
        for (JsonElement entry : json.isJsonArray() ? json.getAsJsonArray() : List.of(json)) items.add(ITEM.decode(entry.getAsJsonObject().get("item")));
        return new Ingredient(items);
    }, ingredient -> {
        JsonArray array = new JsonArray();
        for (Item item : ingredient.items) {
            JsonObject entry = new JsonObject();
            entry.add("item", ITEM.encode(item));
            array.add(entry);
        }
        return array.size() == 1 ? array.get(0) : array;
    });
    public static final StreamCodec<RegistryFriendlyByteBuf, Ingredient> CONTENTS_STREAM_CODEC = StreamCodec.of((buf, ingredient) -> {
        buf.writeInt(ingredient.items.size());
        ingredient.items.forEach(item -> buf.writeResourceLocation(BuiltInRegistries.ITEM.getKey(item)));
    }, buf -> {
        List<Item> items = new ArrayList<>();
        for (int i = buf.readInt(); i > 0; i--) items.add(BuiltInRegistries.ITEM.get(buf.readResourceLocation()));
        return new Ingredient(items);
    });
    private final List<Item> items;

    private Ingredient(List<Item> items) { this.items = List.copyOf(items); }

    public static Ingredient of(ItemLike... items) { return new Ingredient(Arrays.stream(items).map(ItemLike::asItem).toList()); }

    public ItemStack[] getItems() { return items.stream().map(ItemStack::new).toArray(ItemStack[]::new); }

    @Override
    public boolean test(ItemStack stack) { return stack != null && !stack.isEmpty() && items.contains(stack.getItem()); }

    @Override
    public String toString() { return items.stream().map(BuiltInRegistries.ITEM::getKey).toList().toString(); }
}
