/*
 * Passes Application lifecycle events to a list of delegates fixed at construction, calling every
 * delegate in list order, one after another on the calling thread. Each dispatch method is a plain
 * loop with no error handling, so an exception thrown by one delegate propagates to the caller and
 * the delegates after it are not called for that event.
 */
package hik.common.hi.framework.manager;

import android.content.res.Configuration;

import hik.common.hi.framework.module.interfaces.IHiApplicationDelegate;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * AppDelegate 分发器：负责把 Application 生命周期回调分发给多个 delegate。
 */
class AppDelegateDispatcher {

    /**
     * Starts empty, so every dispatch loop still runs, doing nothing, when the constructor returns
     * early.
     */
    private List<IHiApplicationDelegate> delegates = new ArrayList<>();

    AppDelegateDispatcher(List<IHiApplicationDelegate> delegates) {
        // A null list leaves no delegates, which turns every dispatch call into a no-op.
        if (delegates == null) {
            return;
        }
        // Copies the elements, so delegates the caller adds to its own list later are never
        // dispatched to.
        this.delegates.addAll(delegates);
    }

    // ========== 生命周期分发方法 ==========

    void dispatchCreate() {
        for (IHiApplicationDelegate delegate : delegates) {
            delegate.onCreate();
        }
    }

    void dispatchTrimMemory(int level) {
        for (IHiApplicationDelegate delegate : delegates) {
            delegate.onTrimMemory(level);
        }
    }

    void dispatchConfigurationChanged(Configuration configuration) {
        for (IHiApplicationDelegate delegate : delegates) {
            delegate.onConfigurationChanged(configuration);
        }
    }

    /**
     * The same map instance goes to every delegate, so a change one delegate makes to it is seen
     * by the delegates after it.
     */
    void dispatchRemoteNotification(boolean openedFromNotification, Map<String, String> data) {
        for (IHiApplicationDelegate delegate : delegates) {
            delegate.receiveRemoteNotification(openedFromNotification, data);
        }
    }

    void dispatchEnterBackground() {
        for (IHiApplicationDelegate delegate : delegates) {
            delegate.enterBackground();
        }
    }

    void dispatchEnterForeground() {
        for (IHiApplicationDelegate delegate : delegates) {
            delegate.enterForeground();
        }
    }

    void dispatchTerminate() {
        for (IHiApplicationDelegate delegate : delegates) {
            delegate.onTerminate();
        }
    }

    void dispatchLowMemory() {
        for (IHiApplicationDelegate delegate : delegates) {
            delegate.onLowMemory();
        }
    }
}
