// The host's part of a start: loads the mod through the stand-in as a client, reads its data, runs the JEI plugin and prints what the mod registered.
import mezz.jei.library.runtime.JeiRuntime;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/**
 * Loads the mod for the client side, sets up a server world for the client to see, then writes the
 * mod's registry ids, every creative tab, the recipes of each recipe type and the JEI categories
 * to standard output.
 */
public class Start {
    public static void main(String[] args) throws Exception {
        // Loading comes before the server and before any registry is read below.
        ModLoader.load(Dist.CLIENT);
        MinecraftServer server = new MinecraftServer();
        // The client's level and player are pointed at the server's overworld and a new player in
        // it, so client code that reads Minecraft.getInstance() finds a world.
        Minecraft.getInstance().level = server.overworld();
        Minecraft.getInstance().player = new ServerPlayer(server.overworld());
        // Each call lists only ids whose namespace is delightful_fares, so entries from every
        // other namespace are left out.
        print("fluid types", NeoForgeRegistries.FLUID_TYPES);
        print("fluids", BuiltInRegistries.FLUID);
        print("blocks", BuiltInRegistries.BLOCK);
        print("items", BuiltInRegistries.ITEM);
        print("block entity types", BuiltInRegistries.BLOCK_ENTITY_TYPE);
        print("menus", BuiltInRegistries.MENU);
        print("recipe types", BuiltInRegistries.RECIPE_TYPE);
        print("recipe serializers", BuiltInRegistries.RECIPE_SERIALIZER);
        // Unlike the registry lists, every creative tab is printed whatever its namespace, with
        // each display item given by item id and hover name.
        for (ResourceLocation id : BuiltInRegistries.CREATIVE_MODE_TAB.keySet()) {
            CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(id);
            System.out.println("creative tab " + id + " \"" + tab.getDisplayName().getString() + "\", icon " + tab.getIconItem() + ":");
            for (ItemStack stack : tab.getDisplayItems())
                System.out.println("  " + BuiltInRegistries.ITEM.getKey(stack.getItem()) + " \"" + stack.getHoverName().getString() + "\"");
        }
        for (RecipeType<?> type : BuiltInRegistries.RECIPE_TYPE) {
            System.out.println("recipes of " + type + ":");
            // The raw cast lets a wildcard RecipeType be passed to getAllRecipesFor.
            server.getRecipeManager().getAllRecipesFor((RecipeType) type).forEach(holder -> System.out.println("  " + holder));
        }
        // For a category uid with no entry in recipes, getOrDefault falls back to an empty list,
        // so the count prints as 0.
        JeiRuntime jei = JeiRuntime.load();
        jei.categories.forEach((uid, category) -> System.out.println("JEI category " + uid + " \"" + category.getTitle().getString() + "\": "
                + jei.recipes.getOrDefault(uid, java.util.List.of()).size() + " recipes, catalysts " + jei.catalysts.get(uid)));
    }

    /**
     * Prints the heading and then each matching key on its own line, indented by two spaces; a
     * registry with no matching keys prints only the heading.
     */
    private static void print(String name, Registry<?> registry) {
        System.out.println(name + ":");
        registry.keySet().stream().filter(id -> id.getNamespace().equals("delightful_fares")).forEach(id -> System.out.println("  " + id));
    }
}
