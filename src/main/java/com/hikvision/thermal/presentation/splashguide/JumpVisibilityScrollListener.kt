/*
 * Shows the skip button on every page but the last, checked whenever the list's scroll state
 * changes.
 */
package com.hikvision.thermal.presentation.splashguide

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.fragment_user_guide.*

/**
 * 描    述 控制跳过显隐行为
 */
internal class JumpVisibilityScrollListener(
    private val fragment: UserGuideFragment,
    private val layoutManager: LinearLayoutManager
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        val findFirstCompletelyVisibleItemPosition =
            layoutManager.findFirstCompletelyVisibleItemPosition()
        // Mid-swipe no page may be fully visible, which gives NO_POSITION; the button then keeps
        // its current visibility.
        if (findFirstCompletelyVisibleItemPosition == RecyclerView.NO_POSITION) {
            return
        }
        // Position 2 is the last of the adapter's three pages.
        if (findFirstCompletelyVisibleItemPosition != 2) {
            fragment.jump.visibility = View.VISIBLE
        } else {
           fragment.jump.visibility = View.GONE
        }
    }
}
