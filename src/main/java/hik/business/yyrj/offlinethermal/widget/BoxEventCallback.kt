package hik.business.yyrj.offlinethermal.widget

import android.graphics.RectF
import java.util.LinkedList

interface BoxEventCallback {

    /**
     * channelIndex receives the parent view's id. non is the name's index in boxNames, or -1.
     */
    fun onBoxSelected(boxIndex: Int, channelIndex: Int, non: Int)

    fun onStateReset()

    fun onBoxMoved(boxIndex: Int, non: Int, rect: RectF)

    fun onBoxResized(boxIndex: Int, channelIndex: Int, list: LinkedList<String>, rect: RectF)
}
