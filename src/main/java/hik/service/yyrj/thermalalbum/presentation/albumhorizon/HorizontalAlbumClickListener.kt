/*
 * Closes the horizontal album screen on any click by asking the owning fragment to exit.
 */
package hik.service.yyrj.thermalalbum.presentation.albumhorizon

import android.view.View

/**
 * desc    : 横屏相册点击事件监听器
 */
internal class HorizontalAlbumClickListener constructor(private val fragment: AlbumHorizontalFragment) :
    View.OnClickListener {

    override fun onClick(view: View) {
        fragment.exitFragment()
    }
}
