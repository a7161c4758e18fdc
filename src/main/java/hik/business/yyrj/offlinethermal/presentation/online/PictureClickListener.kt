/*
 * Dispatches throttled clicks on the online thermal screen to OnlineReFragment, keyed by view id.
 * Palette buttons look up their own view and hand it to selectPseudoAction together with the
 * matching PseudoColor. The preview button either leaves live view for the image manager or,
 * during recording, asks for confirmation first. The refresh button restarts live playback, and
 * the adjust button starts an FFC request. The listener holds no state of its own; it reads and
 * writes fields on the fragment.
 */
package hik.business.yyrj.offlinethermal.presentation.online

import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import app.ui.ids.ThrottledClickListener2 as ThrottledClickListener
import app.log.Logger
import app.databinding.ResourceIds
import app.thermal.model.PseudoColor2 as PseudoColor

/**
 * delay is passed to the throttling base class, which decides whether onThrottledClick runs for a
 * given click.
 */
class PictureClickListener internal constructor(
    internal val fragment: OnlineReFragment,
    delay: Long
) : ThrottledClickListener(delay) {

    override fun onThrottledClick(v: View) {
        // Ids not listed here are ignored.
        when (v.id) {
            // Each palette branch fetches the clicked view by the same id it matched, then passes
            // both the view and its palette to the fragment.
            ResourceIds.hotWhite -> {
                val alarmOverlayView =
                    fragment.findCachedViewById(ResourceIds.hotWhite) as ImageView
                fragment.selectPseudoAction(alarmOverlayView, PseudoColor.HotWhite)
            }
            ResourceIds.hotBlack -> {
                val alarmOverlayView =
                    fragment.findCachedViewById(ResourceIds.hotBlack) as ImageView
                fragment.selectPseudoAction(alarmOverlayView, PseudoColor.HotBlack)
            }
            ResourceIds.fuse1 -> {
                val alarmOverlayView =
                    fragment.findCachedViewById(ResourceIds.fuse1) as ImageView
                fragment.selectPseudoAction(alarmOverlayView, PseudoColor.Fuse1)
            }
            ResourceIds.fuse2 -> {
                val alarmOverlayView =
                    fragment.findCachedViewById(ResourceIds.fuse2) as ImageView
                fragment.selectPseudoAction(alarmOverlayView, PseudoColor.Fuse2)
            }
            ResourceIds.rainbow -> {
                val alarmOverlayView =
                    fragment.findCachedViewById(ResourceIds.rainbow) as ImageView
                fragment.selectPseudoAction(alarmOverlayView, PseudoColor.Rainbow)
            }
            ResourceIds.ironRed1 -> {
                val alarmOverlayView =
                    fragment.findCachedViewById(ResourceIds.ironRed1) as ImageView
                fragment.selectPseudoAction(alarmOverlayView, PseudoColor.IronRed1)
            }
            ResourceIds.ironRed2 -> {
                val alarmOverlayView =
                    fragment.findCachedViewById(ResourceIds.ironRed2) as ImageView
                fragment.selectPseudoAction(alarmOverlayView, PseudoColor.IronRed2)
            }
            ResourceIds.puce -> {
                val alarmOverlayView =
                    fragment.findCachedViewById(ResourceIds.puce) as ImageView
                fragment.selectPseudoAction(alarmOverlayView, PseudoColor.Puce)
            }
            ResourceIds.color1 -> {
                val alarmOverlayView =
                    fragment.findCachedViewById(ResourceIds.color1) as ImageView
                fragment.selectPseudoAction(alarmOverlayView, PseudoColor.Color1)
            }
            ResourceIds.color2 -> {
                val alarmOverlayView =
                    fragment.findCachedViewById(ResourceIds.color2) as ImageView
                fragment.selectPseudoAction(alarmOverlayView, PseudoColor.Color2)
            }
            ResourceIds.iceFire -> {
                val alarmOverlayView =
                    fragment.findCachedViewById(ResourceIds.iceFire) as ImageView
                fragment.selectPseudoAction(alarmOverlayView, PseudoColor.IceFire)
            }
            ResourceIds.rain -> {
                val alarmOverlayView =
                    fragment.findCachedViewById(ResourceIds.rain) as ImageView
                fragment.selectPseudoAction(alarmOverlayView, PseudoColor.Rain)
            }
            ResourceIds.hotRed -> {
                val alarmOverlayView =
                    fragment.findCachedViewById(ResourceIds.hotRed) as ImageView
                fragment.selectPseudoAction(alarmOverlayView, PseudoColor.HotRed)
            }
            ResourceIds.hotGreen -> {
                val alarmOverlayView =
                    fragment.findCachedViewById(ResourceIds.hotGreen) as ImageView
                fragment.selectPseudoAction(alarmOverlayView, PseudoColor.HotGreen)
            }
            ResourceIds.deepBlue -> {
                val alarmOverlayView =
                    fragment.findCachedViewById(ResourceIds.deepBlue) as ImageView
                fragment.selectPseudoAction(alarmOverlayView, PseudoColor.DeepBlue)
            }
            // Entering the image manager is only direct when nothing is being recorded; otherwise
            // the decision is handed to a confirm dialog.
            ResourceIds.picturePreviewBtn -> {
                if (!fragment.isRecording) {
                    // Animations, box editing and live playback are all shut down before
                    // navigating, so none of them keeps running under the album screen.
                    try {
                        fragment.cancelAnimators()
                        fragment.isBoxEditMode = false
                        fragment.livePlayController?.stop()
                        fragment.livePlaying = false
                        // Navigation goes through a deep-link URI rather than a direct destination
                        // id.
                        val uri = Uri.parse("albumGraph://imageManagerFragment")
                        fragment.findNavController().navigate(uri)
                    } catch (e: Exception) {
                        // A navigation failure is only logged; live playback stays stopped and
                        // livePlaying stays false.
                        Logger.e("OnlineFragmentRe", "navigateion$e")
                    }

                } else {
                    // The ImageManagerNavigator wraps this listener, which gives it access to the
                    // fragment.
                    fragment.showConfirmDialog(OnlineEvent.OnGoToImageManagerFragment,
                        ImageManagerNavigator(this)
                    )
                }
            }
            ResourceIds.refreshBtn -> {
                val refreshButton =
                    fragment.findCachedViewById(ResourceIds.refreshBtn) as TextView
                // The refresh button is hidden before the restart, so the user cannot tap it again
                // while the restart is in progress.
                refreshButton.visibility = View.GONE
                fragment.restartLive()
            }
            ResourceIds.actionAdjustBtn -> {
                // The status dialog is shown before triggerFfc is called, so it is already visible
                // while the request is pending.
                fragment.statusDialog.show()
                fragment.onlineViewModel.triggerFfc()
            }
        }
    }
}
