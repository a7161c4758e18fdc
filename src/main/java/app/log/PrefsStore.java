/*
 * Static helper over one private SharedPreferences file: init records the context and file name,
 * and get and contains2 read from that file. Each lookup calls checkInit first, which throws until
 * init has stored both.
 */
package app.log;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class PrefsStore {
    private static String prefsName = "";
    private static Context context;


    public static void init(Context context, String prefsName, boolean debug) {
        // A null or empty name falls back to "prefs_data".
        if (TextUtils.isEmpty(prefsName)) {
            prefsName = "prefs_data";
        }

        PrefsStore.prefsName = prefsName;
        PrefsStore.context = context;
    }


    public static Object get(String key, Object defaultValue) {
        checkInit();

        /*
        SharedPreferences methods cannot have null default value.
        */
        if (defaultValue == null) {
            throw new RuntimeException("defaultValue cannot be null!");
        }

        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);

        // The runtime class of defaultValue picks the getter, so the default also fixes the type
        // being read. For example, get("count", 0) boxes to Integer and calls getInt, while
        // get("count", 0L) calls getLong. SharedPreferences throws ClassCastException when the
        // stored value has another type, and any other class, such as Double, returns null.
        if (defaultValue instanceof String) {
            return sp.getString(key, (String) defaultValue);

        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);

        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);

        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);

        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);

        } else {
            return null;
        }


    }




    public static boolean contains2(String key) {
        checkInit();
        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return sp.contains(key);
    }


    private static void checkInit() {
        if (TextUtils.isEmpty(prefsName) || context == null) {
            throw new RuntimeException("Have you init yet?");
        }
    }

}
