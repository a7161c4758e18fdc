package hik.business.yyrj.offlinethermal.presentation.online

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import app.log.Logger
import app.databinding.ResourceIds

/**
 * 飞行动画的回调, 将新图像加载到预览按钮 / Fly animation callback that loads the new image into the preview button.
 */
class PreviewLoadAction(
    private val holder: AnimateImageRunnable,
) : Function0<Unit> {
    override fun invoke() {
        val outer = holder.owner.fragment
        // The view may already be torn down when the animation ends, so the lookup uses the
        // nullable view; the record button stands in as the liveness check before any requireView
        // call.
        val recordControl = outer.view?.findViewById<ImageView>(ResourceIds.takePictureOrVideoBtn)
        if (recordControl == null) {
            Logger.d("OnlineFragmentRe", "pictureTextView is null")
            return
        }
        // 显示最新图像 / Update thumbnail with freshly taken image.
        Glide.with(outer)
            .load(holder.tag)
            .into(outer.requireView().findViewById<RoundedImageView>(ResourceIds.picturePreviewBtn))

    }
}
