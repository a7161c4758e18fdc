/*
 * Click listener that runs the fragment's back-press handling, the same as
 * OnlineBackPressedCallback, whichever view was clicked.
 */
package hik.business.yyrj.offlinethermal.presentation.online

import android.view.View

/**
 * 点击监听器
 * 点击时执行页面的返回处理
 */
internal class RefreshClickListener(
    private val fragment: OnlineReFragment
) : View.OnClickListener {
    
    override fun onClick(view: View) {
        fragment.handleBackPressed()
    }
}
