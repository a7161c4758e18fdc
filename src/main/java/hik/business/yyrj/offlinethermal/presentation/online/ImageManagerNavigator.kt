/*
 * Moves from the live view to the image manager by deep link, first turning off box edit mode and
 * stopping live playback on the owner's fragment; any exception is logged instead of thrown.
 */
package hik.business.yyrj.offlinethermal.presentation.online

import android.net.Uri
import androidx.navigation.fragment.findNavController
import app.log.Logger

/**
 * 跳转到图片管理页面
 */
class ImageManagerNavigator(private val owner: PictureClickListener) : () -> Unit {
    override fun invoke() {
        try {
            owner.fragment.isBoxEditMode = false
            owner.fragment.livePlayController?.stop()
            owner.fragment.livePlaying = false
            owner.fragment.findNavController()
                .navigate(Uri.parse("albumGraph://imageManagerFragment"))
        } catch (e: Exception) {
            Logger.error("OnlineFragmentRe", "navigateion$e")
        }
    }
}
