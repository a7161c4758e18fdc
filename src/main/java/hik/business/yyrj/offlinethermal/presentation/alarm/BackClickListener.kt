/*
 * On click, it moves the fragment's navigation controller up one destination, back to the previous
 * screen.
 */
package hik.business.yyrj.offlinethermal.presentation.alarm

import android.view.View
import androidx.navigation.fragment.findNavController

/** 点击事件 - > 返回上一页 */
internal class BackClickListener(private val fragment: AlarmMessageFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.findNavController().navigateUp()
    }
}
