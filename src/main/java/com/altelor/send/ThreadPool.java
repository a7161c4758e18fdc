package com.altelor.send;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The background threads the zipping and the uploads run on.
 */
class ThreadPool {
    /**
     * Cached pool: every concurrent job gets a thread, and threads idle for 60 seconds end.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
