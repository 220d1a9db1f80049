// Stand-in for Hawk (com.orhanobut:hawk): a key-value store kept in SharedPreferences. Each value is
// written as JSON (Gson) together with its type, and for a list, set or map also the class of its
// elements (keys and values), so get returns a value of the type that was put.
package com.orhanobut.hawk;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Hawk {
    private static final String PREFS_NAME = "Hawk2";
    private static final Gson GSON = new Gson();
    private static SharedPreferences prefs;

    private Hawk() {
    }

    public static HawkBuilder init(Context context) {
        return new HawkBuilder(context);
    }

    static void build(HawkBuilder builder) {
        prefs = builder.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences store() {
        if (prefs == null) {
            throw new IllegalStateException("Hawk is not built. Please call build() and wait the initialisation finishes.");
        }
        return prefs;
    }

    public static <T> boolean put(String key, T value) {
        if (key == null) {
            throw new NullPointerException("Key cannot be null");
        }
        if (value == null) {
            return delete(key);
        }
        JsonObject entry = new JsonObject();
        // Like Hawk itself, a list, set or map is read back as List, Set or Map (ArrayList,
        // LinkedHashSet, LinkedTreeMap), any other value as its own class.
        Class<?> type = value instanceof List ? List.class : value instanceof Set ? Set.class
                : value instanceof Map ? Map.class : value.getClass();
        entry.addProperty("type", type.getName());
        if (value instanceof Collection) {
            Class<?> e = commonClass((Collection<?>) value);
            if (e != null) {
                entry.addProperty("element", e.getName());
            }
        } else if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            Class<?> k = commonClass(map.keySet());
            Class<?> v = commonClass(map.values());
            if (k != null) {
                entry.addProperty("key", k.getName());
            }
            if (v != null) {
                entry.addProperty("value", v.getName());
            }
        }
        entry.addProperty("data", GSON.toJson(value));
        // The entry is written as readable JSON with no encryption step, unlike Hawk, which
        // encrypts the serialized value before storing it.
        return store().edit().putString(key, entry.toString()).commit();
    }

    public static <T> T get(String key) {
        String raw = store().getString(key, null);
        if (raw == null) {
            return null;
        }
        try {
            JsonObject entry = JsonParser.parseString(raw).getAsJsonObject();
            Class<?> type = Class.forName(entry.get("type").getAsString());
            Type full = type;
            if (Collection.class.isAssignableFrom(type) && entry.has("element")) {
                full = TypeToken.getParameterized(type, Class.forName(entry.get("element").getAsString())).getType();
            } else if (Map.class.isAssignableFrom(type) && entry.has("key") && entry.has("value")) {
                full = TypeToken.getParameterized(type, Class.forName(entry.get("key").getAsString()),
                        Class.forName(entry.get("value").getAsString())).getType();
            }
            @SuppressWarnings("unchecked")
            T value = (T) GSON.fromJson(entry.get("data").getAsString(), full);
            return value;
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> T get(String key, T defaultValue) {
        T value = get(key);
        return value == null ? defaultValue : value;
    }


    public static boolean delete(String key) {
        return store().edit().remove(key).commit();
    }

    /** The one class all non-null items share, or null when they differ or there are none. */
    private static Class<?> commonClass(Collection<?> items) {
        Class<?> found = null;
        for (Object item : items) {
            if (item == null) {
                continue;
            }
            if (found == null) {
                found = item.getClass();
            } else if (found != item.getClass()) {
                return null;
            }
        }
        return found;
    }
}
