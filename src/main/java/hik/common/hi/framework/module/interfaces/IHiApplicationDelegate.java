package hik.common.hi.framework.module.interfaces;

import android.content.res.Configuration;

import java.util.Map;

/**
 * A module's share of the Application lifecycle, called by the framework's AppDelegateDispatcher.
 */
public interface IHiApplicationDelegate {

    void onCreate();

    /**
     * level is the value Application.onTrimMemory receives, one of the ComponentCallbacks2
     * TRIM_MEMORY constants.
     */
    void onTrimMemory(int level);

    void onConfigurationChanged(Configuration configuration);

    void receiveRemoteNotification(boolean openedFromNotification, Map<String, String> data);

    void enterBackground();

    void enterForeground();

    void onTerminate();

    void onLowMemory();
}
