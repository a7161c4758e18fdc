/*
 * Toggles voice talk from the mic button. With RECORD_AUDIO granted, a click stops an active talk
 * only while the live player is playing; every other case shows the status dialog, turns the
 * speakerphone on and starts talk through the view model. Without the permission it requests it
 * with code 2000, and the result arrives in the fragment's permission callback.
 */
package hik.business.yyrj.offlinethermal.presentation.online

import android.Manifest.permission
import android.content.pm.PackageManager
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.databinding.ResourceIds
import hik.business.yyrj.offlinethermal.presentation.online.voicetalk.VoiceTalkManager

internal class MicPhoneClickListener(private val fragment: OnlineReFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        if (ContextCompat.checkSelfPermission(
                fragment.requireContext(),
                permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val talkManager = VoiceTalkManager.getInstance()
            if (talkManager.isTalking) {
                val playController = fragment.livePlayController
                // If talk is active but the controller is null or not playing, control falls
                // through to the start path below.
                if (playController != null && playController.isPlaying) {
                    fragment.requireView().findViewById<ImageView>(ResourceIds.actionMicPhoneBtn).isSelected =
                        false
                    fragment.onlineViewModel.stopTalk()
                    fragment.setSpeakerphone(false)
                    return
                }
            }
            fragment.statusDialog.show()
            fragment.setSpeakerphone(true)
            fragment.onlineViewModel.startTalk()
        } else {
            fragment.requestPermissions(arrayOf(permission.RECORD_AUDIO), 2000)
        }
    }
}
