package app.gaia.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * App facts Gaia needs.
 */
public final class AppUtils {
    private static final String SP_NAME = "SP_GAIA_CACHE";
    private static final String LAST_VERSION = "LAST_VERSION";

    private AppUtils() {
    }

    /**
     * True on the first start after an install or an update: the version seen last time differs
     * from this one, which is then remembered.
     */
    public static boolean isNewInstall(Context context) {
        long version;
        try {
            // Reads this app's own package, with no flags.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // XOR of the update time and the version code: for example, 1000 ^ 3 = 1003. A new
            // install time or a new version code changes the value.
            version = info.lastUpdateTime ^ info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Own package not found: report a new install and store nothing.
            return true;
        }
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // A first run finds nothing stored and gets -1, which differs from the computed value.
        if (sp.getLong(LAST_VERSION, -1L) == version) {
            return false;
        }
        // apply updates the in-memory value at once and writes to disk later, so a second call in
        // the same process returns false.
        sp.edit().putLong(LAST_VERSION, version).apply();
        return true;
    }
}
