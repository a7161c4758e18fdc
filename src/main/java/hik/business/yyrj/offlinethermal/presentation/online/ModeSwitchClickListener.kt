package hik.business.yyrj.offlinethermal.presentation.online

import android.view.View

internal class ModeSwitchClickListener(private val fragment: OnlineReFragment) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // Acts only in video mode; the animation switches back to picture mode.
        if (!fragment.onlineViewModel.pictureMode.get()) {
            // An active recording needs confirmation before switching mode. The animation runs
            // only once the user confirms.
            if (fragment.isRecording) {
                fragment.showConfirmDialog(OnlineEvent.OnModeSwitched) { fragment.animateTextViewsIn() }
            } else {
                fragment.animateTextViewsIn()
            }
        }
    }

}
