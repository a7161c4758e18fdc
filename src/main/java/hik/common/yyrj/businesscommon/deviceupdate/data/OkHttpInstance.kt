/*
 * Keeps one OkHttpClient that is built lazily, under a lock, on first use, and shared by every
 * request the repository sends.
 */
package hik.common.yyrj.businesscommon.deviceupdate.data

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

class OkHttpInstance {

    companion object {
        val INSTANCE: OkHttpInstance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            OkHttpInstance()
        }

        /**
         * Limits are 10 s to connect, 20 s between reads and 10 s between writes.
         */
        val client: OkHttpClient by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build()
        }
    }
}
