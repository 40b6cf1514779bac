// Stand-in for Minecraft's RecipeManager: reads data/*/recipe/*.json from the class path through the registered serializers.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class RecipeManager {
    private static final Logger LOGGER = LogManager.getLogger();
    private final List<RecipeHolder<?>> recipes = new ArrayList<>();

    public void loadRecipes() {
        try {
            for (URL root : Collections.list(RecipeManager.class.getClassLoader().getResources("data"))) {
                Path data = Path.of(root.toURI());
                try (Stream<Path> files = Files.walk(data)) {
                    // Only data/<namespace>/recipe/<name>.json on the class path is read, while
                    // Minecraft loads recipes from data packs, subfolders included.
                    for (Path file : files.filter(path -> path.toString().endsWith(".json")).sorted().toList()) {
                        Path relative = data.relativize(file);
                        if (relative.getNameCount() == 3 && relative.getName(1).toString().equals("recipe"))
                            read(ResourceLocation.fromNamespaceAndPath(relative.getName(0).toString(), relative.getName(2).toString().replace(".json", "")), file);
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Cannot read the recipes", e);
        }
        recipes.sort(Comparator.comparing(holder -> holder.id().toString()));
    }

    private void read(ResourceLocation id, Path file) throws IOException {
        JsonObject json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        RecipeSerializer<?> serializer = BuiltInRegistries.RECIPE_SERIALIZER.get(ResourceLocation.parse(json.get("type").getAsString()));
        if (serializer == null) {
            LOGGER.warn("Skipping recipe {}: no serializer for type {}", id, json.get("type").getAsString());
            return;
        }
        recipes.add(new RecipeHolder<>(id, serializer.codec().decode(json)));
    }

    @SuppressWarnings("unchecked")
    public <I extends RecipeInput, T extends Recipe<I>> List<RecipeHolder<T>> getAllRecipesFor(RecipeType<T> type) {
        return recipes.stream().filter(holder -> holder.value().getType() == type).map(holder -> (RecipeHolder<T>) holder).toList();
    }
}
