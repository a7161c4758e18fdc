/*
 * Keeps the page indicator in step with the pager: when a page is selected, the indicator's
 * selected index is set to that page's position. The scroll callbacks do nothing.
 */
package hik.business.yyrj.offlinethermal.presentation.alarm.detail

import androidx.viewpager.widget.ViewPager
import kotlinx.android.synthetic.main.alarm_message_detail_fragment.*

class PageChangeListener(val fragment: AlarmMessageDetailFragment) : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        fragment.pageindicator.selectIndex = position
    }

}
