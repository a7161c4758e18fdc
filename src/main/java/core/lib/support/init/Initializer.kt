package core.lib.support.init

import android.content.Context

/**
 * Set-up of the support library for the builds that use it: keeps the application context for
 * the library's helpers.
 */
object Initializer {

    lateinit var context: Context
        private set

    fun init(context: Context) {
        this.context = context.applicationContext
    }
}
