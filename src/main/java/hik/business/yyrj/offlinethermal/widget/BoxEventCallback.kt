package hik.business.yyrj.offlinethermal.widget

import android.graphics.RectF
import java.util.LinkedList

interface BoxEventCallback {

    /**
     * parentId receives the parent view's id. nameIndex is the name's index in boxNames, or -1.
     */
    fun onBoxSelected(boxIndex: Int, parentId: Int, nameIndex: Int)

    fun onStateReset()

    fun onBoxMoved(boxIndex: Int, nameIndex: Int, rect: RectF)

    fun onBoxResized(boxIndex: Int, nameIndex: Int, nameQueue: LinkedList<String>, rect: RectF)
}
