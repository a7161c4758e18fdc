package hik.common.hi.framework.manager;

import android.app.Application;

/**
 * Base application of the framework: keeps the running application so code without a context
 * can reach it through getInstance.
 */
public class HiFrameworkApplication extends Application {

    /**
     * Null until this application's onCreate has run; set once per process.
     */
    private static HiFrameworkApplication instance;

    public static HiFrameworkApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set after super.onCreate; before that getInstance returns null.
        instance = this;
    }
}
