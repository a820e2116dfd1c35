// Stand-in for Minecraft's net.minecraft.locale.Language: the en_us translations of every namespace on the class path.
package net.minecraft.locale;

import java.util.*;

import net.minecraft.resources.RegistryDataLoader;

public final class Language {
    private static Language instance;
    private final Map<String, String> entries = new HashMap<>();

    /** The language, read on first use from every assets/<namespace>/lang/en_us.json. */
    public static synchronized Language getInstance() {
        if (instance == null) {
            instance = new Language();
            RegistryDataLoader.listJson("assets", "lang").forEach((id, json) -> {
                if (id.getPath().equals("en_us")) json.getAsJsonObject().entrySet()
                        .forEach(e -> instance.entries.put(e.getKey(), e.getValue().getAsString()));
            });
        }
        return instance;
    }

    public boolean has(String key) { return entries.containsKey(key); }
    public String getOrDefault(String key) { return entries.getOrDefault(key, key); }
}
