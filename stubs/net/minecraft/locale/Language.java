// Stand-in for Minecraft's Language: the en_us.json files of the loaded namespaces.
package net.minecraft.locale;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class Language {
    public static final Set<String> NAMESPACES = new LinkedHashSet<>(Set.of("minecraft"));
    private static Language instance;
    private final Map<String, String> entries = new HashMap<>();

    public static Language getInstance() {
        if (instance == null || instance.loaded != NAMESPACES.size()) instance = new Language();
        return instance;
    }

    private final int loaded = NAMESPACES.size();

    private Language() {
        for (String namespace : NAMESPACES) {
            // Reads only en_us files from the classpath and throws on a bad one; Minecraft's
            // client loads the chosen language from resource packs and logs bad files.
            try (InputStream in = Language.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json")) {
                if (in == null) continue;
                JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                json.entrySet().forEach(entry -> entries.put(entry.getKey(), entry.getValue().getAsString()));
            } catch (Exception e) {
                throw new IllegalStateException("Broken language file of " + namespace, e);
            }
        }
    }

    public String getOrDefault(String key) { return entries.getOrDefault(key, key); }
}
