package app.hcnet.errors;

import hik.business.yyrj.offlinethermal.presentation.online.voicetalk.NETSDKExceptionManager;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Singleton hub; building it registers with the SDK's exception callback (through
 * NETSDKExceptionManager), so listeners only hear events after getInstance has been called once.
 */
public class HcNetEventHub {
    final CopyOnWriteArrayList<EventListener> eventListeners;
    final CopyOnWriteArrayList<ExceptionListener> exceptionListeners;
    private final Object listenerLock;
    /**
     * volatile is needed for the double-checked locking in getInstance.
     */
    private static volatile HcNetEventHub instance;
    private final Object callbackLock;

    private HcNetEventHub() {
        super();
        this.eventListeners = new CopyOnWriteArrayList<EventListener>();
        this.exceptionListeners = new CopyOnWriteArrayList<ExceptionListener>();
        this.listenerLock = new Object();
        this.callbackLock = new Object();
        this.eventListeners.clear();
        this.exceptionListeners.clear();
        // Registered last, after both lists exist, because the adapter reads them as soon as a
        // callback arrives. The SDK keeps one exception callback, which NETSDKExceptionManager
        // holds: the adapter listens there, so neither hub replaces the other's callback.
        NETSDKExceptionManager.getInstance().registerExceptionListener(new ExceptionCallbackAdapter(this)::fExceptionCallBack);
    }

    /**
     * Removing an unregistered listener does nothing. There is no method here to add or remove
     * exception listeners.
     */
    public void removeEventListener(EventListener listener) {
        synchronized(this.listenerLock) {
            this.eventListeners.remove(listener);
        }
    }

    public static HcNetEventHub getInstance() {
        if(null == HcNetEventHub.instance) {
            synchronized(HcNetEventHub.class) {
                if(null == HcNetEventHub.instance) {
                    HcNetEventHub.instance = new HcNetEventHub();
                }
            }
        }

        return HcNetEventHub.instance;
    }

    /**
     * Duplicates are allowed; a listener added twice receives each event twice.
     */
    public void addEventListener(EventListener listener) {
        synchronized(this.listenerLock) {
            this.eventListeners.add(listener);
        }
    }

    public interface EventListener {
        void onEvent(int userId, int handle);
    }

    public interface ExceptionListener {
        void onException(int userId, int handle);
    }

}
