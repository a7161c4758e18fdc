/*
 * Treats a click as a system back press on the fragment's activity.
 */
package hik.service.thermalalbum.presentation

import android.view.View

/**
 * back click
 */

class BackClickListener(private val view: ImageManagerFragment):View.OnClickListener {

    override fun onClick(v: View?) {
        view.requireActivity().onBackPressed()
    }
}
