/*
 * Handles each capture result event. For every event, including failed or already-handled ones, it
 * first sets capture to false on the parent container and removes the tagged scale text and image
 * from the box container. Then, if contentIfNotHandled yields a SUCCESS resource, it flies the
 * picture image from the parent container to the preview button. When the flight ends,
 * LoadPictureAction runs with that resource and this observer.
 */
package hik.business.yyrj.offlinethermal.presentation.online

import androidx.lifecycle.Observer
import com.makeramen.roundedimageview.RoundedImageView
import hik.business.yyrj.offlinethermal.widget.InteruptTouchEventRL
import hik.business.yyrj.offlinethermal.widget.SonGoKuBoxContainer
import app.res.Event
import app.res.Resource
import app.res.ResourceStatus
import widget.util.startFlyAnimation
import app.databinding.ResourceIds

/**
 * 抓拍结果的观察者 / Observer for capture results.
 * 成功时播放飞向预览按钮的动画 / Plays the fly-to-preview animation on success.
 */
class PictureCaptureObserver(internal val fragment: OnlineReFragment) :
    Observer<Event<Resource<String>>> {

    override fun onChanged(t: Event<Resource<String>>) {
        stopVideoRecord(t)
    }

    private fun stopVideoRecord(t: Event<Resource<String>>?) {
        fragment.requireView().findViewById<InteruptTouchEventRL>(ResourceIds.parentContainer)
            .capture = false
        fragment.requireView().findViewById<SonGoKuBoxContainer>(ResourceIds.rectangleContainer)
            .apply {
                removeView(findViewWithTag("SCALE_TEXT_TAG"))
                removeView(findViewWithTag("SCALE_IMAGE_TAG"))
            }

        // Only a returned resource with SUCCESS status starts the flight. Any other status leaves
        // the preview button unchanged.
        t?.contentIfNotHandled?.let { resource ->
            if (resource.status == ResourceStatus.SUCCESS) {
                val startView = fragment.requireView()
                    .findViewById<InteruptTouchEventRL>(ResourceIds.parentContainer)
                val view = fragment.onlineFragmentBinding.pictureImage
                val endView =
                    fragment.requireView().findViewById<RoundedImageView>(ResourceIds.picturePreviewBtn)

                // The animator pair is stored on the fragment.
                fragment.animatorPair = (
                    startFlyAnimation(
                        startView,
                        view,
                        endView,
                        endCallback = LoadPictureAction(resource, this)
                    )
                )
            }

        }
    }
}
