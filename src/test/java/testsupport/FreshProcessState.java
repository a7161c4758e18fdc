package testsupport;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;

/**
 * Each Robolectric test is a fresh start of the app, but library classes keep their static state
 * between tests in one sandbox. Android gives each start a new process; this resets, after every
 * test, the process-wide state that the app's start refuses to set twice: LeakCanary's installed
 * watcher (ThermalApp.onCreate installs it). Registered in META-INF/services.
 */
public final class FreshProcessState implements ShadowProvider {
    @Override
    public void reset(ClassTracker classTracker) {
        try {
            // Loaded through the sandbox's loader, which the tracker is cast to, so the field
            // reset is the one the app's classes use; passing false skips static initialisation.
            Class<?> internals = Class.forName("com.squareup.leakcanary.internal.LeakCanaryInternals", false,
                    (ClassLoader) classTracker);
            Field watcher = internals.getField("installedRefWatcher");
            // Clears the static watcher so that the next test's install does not find one already
            // there.
            watcher.set(null, null);
        } catch (ReflectiveOperationException | ClassCastException e) {
            // Fails the run rather than carrying one test's watcher into the next.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String[] getProvidedPackageNames() {
        // This provides no shadows; it exists only so that reset runs after each test.
        return new String[0];
    }

    @Override
    public Collection<Map.Entry<String, String>> getShadows() {
        return Collections.emptyList();
    }
}
