/*
 * Given a duration, calls startTimer on the holder's presenter, passing the holder's binding cast
 * to the video binding.
 */
package hik.service.yyrj.thermalalbum.presentation.albumhorizon

import app.databinding.albumhorizon.VideoPlayerBaseBinding as PagerItemVideoBinding

internal class SeekCallbackInvoker(private val holder: PlayStateLambda) : Function1<Long, Unit> {
  override fun invoke(duration: Long) {
    holder.presenter.startTimer(duration, holder.binding as PagerItemVideoBinding)
  }
}
