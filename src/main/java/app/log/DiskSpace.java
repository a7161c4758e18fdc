package app.log;

import android.os.Environment;
import android.os.StatFs;

/**
 * Free space of the external storage the recordings and captures go to.
 */
public class DiskSpace {
    public static boolean isStorageAvailable() {
        // Only MEDIA_MOUNTED counts. A read-only mount reports false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** Available bytes. */
    public static long getAvailableSpace() {
        // Call only while isStorageAvailable; StatFs throws IllegalArgumentException when the path
        // cannot be read.
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        return stat.getAvailableBytes();
    }
}
