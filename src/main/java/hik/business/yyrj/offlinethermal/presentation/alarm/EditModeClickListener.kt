/*
 * On click, it asks the fragment to show its more-options dialog through invokeShowMoreDialog.
 */
package hik.business.yyrj.offlinethermal.presentation.alarm

import android.view.View

/** 点击事件 - > 展示菜单 */
internal class EditModeClickListener(private val fragment: AlarmMessageFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.invokeShowMoreDialog()
    }
}
