/*
 * Callback for a Boolean resource result that closes the fragment's status dialog and selects the
 * microphone button, whatever status or data the resource holds.
 */
package hik.business.yyrj.offlinethermal.presentation.online

import android.widget.ImageView
import app.res.Resource
import base.module.offline.thermal.R

/**
 * 描述：关闭等待框并选中麦克风按钮
 */
internal class MicPhoneResultHandler(private val fragment: OnlineReFragment) : Function1<Resource<Boolean>, Unit> {

    override fun invoke(it: Resource<Boolean>) {
        handleResult(it)
    }

    private fun handleResult(it: Resource<Boolean>) {
        fragment.statusDialog.dismiss()

        // requireView throws when the fragment has no view, so this must run while that view
        // exists.
        val micPhoneBtn = fragment.requireView().findViewById<ImageView>(R.id.actionMicPhoneBtn)
        micPhoneBtn.isSelected = true
    }
}
