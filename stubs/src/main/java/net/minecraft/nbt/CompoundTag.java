// Stand-in for Minecraft's CompoundTag: named values, nested tags included.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> values = new HashMap<>();

    public CompoundTag m_128469_(String key) {
        return values.get(key) instanceof CompoundTag tag ? tag : new CompoundTag();
    }

    public void m_128365_(String key, CompoundTag tag) {
        values.put(key, tag);
    }

    public boolean m_128471_(String key) {
        return values.get(key) instanceof Boolean value && value;
    }

    public void m_128379_(String key, boolean value) {
        values.put(key, value);
    }

    public String getString(String key) {
        return values.get(key) instanceof String value ? value : "";
    }

    public void putString(String key, String value) {
        values.put(key, value);
    }

    public int getInt(String key) {
        // Only a stored Integer counts here, while the game's tag also reads stored booleans and
        // other numbers.
        return values.get(key) instanceof Integer value ? value : 0;
    }

    public void putInt(String key, int value) {
        values.put(key, value);
    }
}
