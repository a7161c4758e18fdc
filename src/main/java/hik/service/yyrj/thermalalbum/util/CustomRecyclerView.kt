/*
 * RecyclerView that turns an IllegalArgumentException thrown while deciding whether to intercept a
 * touch into false, so the touch goes on to the children instead of the exception ending the app.
 */
package hik.service.yyrj.thermalalbum.util

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class CustomRecyclerView @JvmOverloads constructor(context: Context,
                         attrs: AttributeSet? = null,
                         defStyleAttr: Int = 0
): RecyclerView(context, attrs, defStyleAttr) {
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        return try {
            super.onInterceptTouchEvent(e)
        } catch (ex: IllegalArgumentException) {
            false;
        }
    }

}
