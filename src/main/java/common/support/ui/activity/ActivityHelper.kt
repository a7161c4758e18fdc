package common.support.ui.activity

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * Keeps the activity that was last set up, without holding it past its life.
 */
object ActivityHelper {

    private var current: WeakReference<Activity>? = null

    fun setup(activity: Activity) {
        current = WeakReference(activity)
    }
}
