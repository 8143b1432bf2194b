// Stand-in for Minecraft's TranslatableComponent: looks its key up in assets/<namespace>/lang/en_us.json.
package net.minecraft.network.chat;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.ChatFormatting;

public class TranslatableComponent implements Component {
    private static final Map<String, JsonObject> LANGUAGES = new HashMap<>();
    private final String key;
    private ChatFormatting color;

    public TranslatableComponent(String key) {
        this.key = key;
    }

    public TranslatableComponent m_130940_(ChatFormatting color) {
        this.color = color;
        return this;
    }

    public ChatFormatting getColor() {
        return color;
    }

    @Override
    public String getString() {
        // The namespace is the key's second dot-separated part, as minecraft in
        // block.minecraft.water, and the game's chosen language plays no part.
        String[] parts = key.split("\\.");
        if (parts.length < 2) {
            return key;
        }
        JsonObject language = LANGUAGES.computeIfAbsent(parts[1], namespace -> {
            InputStream in = TranslatableComponent.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json");
            return in == null ? new JsonObject() : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        });
        return language.has(key) ? language.get(key).getAsString() : key;
    }
}
