package r.lib.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * Typed access to named SharedPreferences files ("app.configure", "app.user", "_c", "_cs"...).
 * The type of a value follows the class of the default on reading and of the value on writing:
 * Integer, Long, Float, Boolean or String.
 */
public final class ConfigStore {

    private ConfigStore() {
    }

    private static SharedPreferences prefs(String file, Context context) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static Object get(String file, Context context, String key, Object def) {
        SharedPreferences sp = prefs(file, context);
        if (def instanceof Integer) {
            return sp.getInt(key, (Integer) def);
        } else if (def instanceof Long) {
            return sp.getLong(key, (Long) def);
        } else if (def instanceof Float) {
            return sp.getFloat(key, (Float) def);
        } else if (def instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) def);
        }
        return sp.getString(key, def == null ? null : def.toString());
    }

    public static Object getValue(String file, Context context, String key, Object def) {
        return get(file, context, key, def);
    }

    public static void put(String file, Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(file, context).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.commit();
    }

    public static void remove(String file, Context context, String key) {
        prefs(file, context).edit().remove(key).commit();
    }

    public static Map<String, ?> getAll(String file, Context context) {
        return prefs(file, context).getAll();
    }
}
