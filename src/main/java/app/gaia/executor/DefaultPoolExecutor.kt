/*
 * Builds one thread pool on the first getInstance and shares it with all callers.
 */
package app.gaia.executor

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Gaia's shared thread pool: one core thread per processor.
 */
object DefaultPoolExecutor {
    private val cpuCount = Runtime.getRuntime().availableProcessors()

    private val pool: ThreadPoolExecutor by lazy {
        // Core and maximum are both the processor count plus one, for example 5 threads on 4
        // processors. The unbounded queue holds further tasks, so the 30-second keep-alive never
        // applies.
        ThreadPoolExecutor(cpuCount + 1, cpuCount + 1, 30L, TimeUnit.SECONDS, LinkedBlockingQueue())
    }

    @JvmStatic
    fun getInstance(): ThreadPoolExecutor = pool
}
