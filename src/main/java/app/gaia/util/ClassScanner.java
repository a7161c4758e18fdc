/*
 * Lists the class names of one package from the app's installed APK. It returns an empty set when
 * the APK path is missing, is not a file, or has no classes.dex entry. Otherwise it enumerates the
 * dex entries and keeps the names under the package.
 */
package app.gaia.util;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;

import dalvik.system.DexFile;

/**
 * Finds the classes of one package in the app's own APK.
 */
public final class ClassScanner {
    private ClassScanner() {
    }

    @SuppressWarnings("deprecation")
    public static Set<String> scanClassNames(Context context, String packageName) throws IOException {
        Set<String> names = new HashSet<>();
        String sourceDir = context.getApplicationInfo().sourceDir;
        if (sourceDir == null || !new File(sourceDir).isFile()) {
            return names;
        }
        // An APK without dex code (a resources-only package) holds no classes to find.
        try (java.util.zip.ZipFile apk = new java.util.zip.ZipFile(sourceDir)) {
            if (apk.getEntry("classes.dex") == null) {
                return names;
            }
        }
        DexFile dex = new DexFile(sourceDir);
        try {
            Enumeration<String> entries = dex.entries();
            while (entries.hasMoreElements()) {
                String name = entries.nextElement();
                // The added dot keeps sibling packages out: for "a.b", the names "a.b.C" and
                // "a.b.c.D" match but "a.bc.E" does not.
                if (name.startsWith(packageName + ".")) {
                    names.add(name);
                }
            }
        } finally {
            // Closes the dex in finally, so it is released even if enumeration throws.
            dex.close();
        }
        return names;
    }
}
