/*
 * Pager adapter over a fixed list of prebuilt views: a page is shown by adding its view to the
 * container and hidden by removing it. The view itself is returned as the page key, so
 * isViewFromObject only has to compare the two.
 */
package hik.business.yyrj.offlinethermal.presentation.alarm.detail

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

class ViewListPagerAdapter(private val viewList: List<View>) : PagerAdapter() {
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun getCount(): Int {
        return viewList.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        container.addView(viewList[position])
        return viewList[position]
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(viewList[position])
    }
}
