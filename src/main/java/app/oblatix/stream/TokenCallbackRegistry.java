/*
 * Merges concurrent token requests into one fetch. The first callback registered while the list is
 * empty starts a TokenFetchTask thread, and later callbacks join the list. notifyCallbacks gives
 * that one result to every waiting callback, then empties the list so the next registration starts
 * a new fetch.
 */
package app.oblatix.stream;

import java.util.ArrayList;

class TokenCallbackRegistry {
    private static TokenCallbackRegistry instance;

    private final Object lock = new Object();
    private ArrayList<TokenCallback> pending;

    private TokenCallbackRegistry() {
        pending = new ArrayList<>();
    }

    public static TokenCallbackRegistry getInstance() {
        if (instance == null) {
            synchronized (TokenCallbackRegistry.class) {
                if (instance == null) {
                    instance = new TokenCallbackRegistry();
                }
            }
        }
        return instance;
    }

    public void register(TokenCallback callback) {
        synchronized (lock) {
            /*第一次，创建任务回调，并执行*/
            if (pending.isEmpty()) {
                pending.add(callback);
                new Thread(new TokenFetchTask(this)).start();
            } else {
                pending.add(callback);
            }
        }
    }

    /**
     * Callbacks run while the lock is held, so a register call made during notification waits
     * until the list is cleared, finds it empty, and starts its own fetch.
     */
    final void notifyCallbacks(boolean success, StreamException exception) {
        synchronized (lock) {
            for (TokenCallback callback : pending) {
                callback.onTokenResult(success, exception);
            }
            pending.clear();
        }
    }

    interface TokenCallback {
        void onTokenResult(boolean success, StreamException exception);
    }
}
