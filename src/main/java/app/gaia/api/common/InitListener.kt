package app.gaia.api.common

import android.app.Application

/**
 * Told once Gaia has finished its initialisation.
 */
interface InitListener {
    /**
     * Receives the Application rather than an Activity context.
     */
    fun init(application: Application)
}
