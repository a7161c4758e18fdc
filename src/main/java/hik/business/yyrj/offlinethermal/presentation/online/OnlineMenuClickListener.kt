/*
 * Handles the online menu button by leaving the live view for the device configuration screen.
 * When not recording, it cancels animators, clears box edit mode, stops live playback and
 * navigates at once. While recording, it hands similar steps, without the animator cancel, to a
 * confirmation dialog. Navigation errors are logged, not thrown.
 */
package hik.business.yyrj.offlinethermal.presentation.online

import android.net.Uri
import android.view.View
import androidx.navigation.fragment.findNavController
import app.log.Logger

class OnlineMenuClickListener(private val fragment: OnlineReFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!fragment.isRecording) {
            try {
                fragment.cancelAnimators()
                fragment.isBoxEditMode = false
                fragment.livePlayController?.stop()
                fragment.livePlaying = false
                Logger.info("OnlineFragmentRe", "toHikThermalDeviceConfig")
                // The fragment id from the arguments becomes the last path segment, e.g. id 7
                // gives ".../hikthermaldeviceconfigFragment/7"; a missing key gives 0, and null
                // arguments give the text "null", because the safe call yields null before
                // interpolation.
                val uri = Uri.parse(
                    "hikthermalDeviceConfig://hikthermaldeviceconfigFragment/${fragment.arguments?.getInt("mainFragmentId", 0)}"
                )
                fragment.findNavController().navigate(uri)
            } catch (e: Exception) {
                Logger.error("OnlineFragmentRe", "navigateion$e")
            }
        } else {
            // The lambda is passed to showConfirmDialog, so navigation waits on that dialog rather
            // than happening in this click.
            fragment.showConfirmDialog(OnlineEvent.OnGoToImageManagerFragment) {
                try {
                    fragment.isBoxEditMode = false
                    fragment.livePlayController?.stop()
                    fragment.livePlaying = false
                    Logger.info("OnlineFragmentRe", "toHikThermalDeviceConfig")
                    val uri = Uri.parse(
                        "hikthermalDeviceConfig://hikthermaldeviceconfigFragment/${fragment.arguments?.getInt("mainFragmentId", 0)}"
                    )
                    fragment.findNavController().navigate(uri)
                } catch (e: Exception) {
                    Logger.error("OnlineFragmentRe", "navigateion$e")
                }
            }
        }
    }
}
