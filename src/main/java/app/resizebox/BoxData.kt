package app.resizebox

import android.view.ViewGroup

/**
 * State of one box: size, shape, style, margin, offset and name.
 */
class BoxData(
    var width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    var height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    /**Shape type for rendering.*/
    val shape: BoxShape,
    var style: BoxKind? = null,
    val margin: Int = 0,
    var offset: Int = 0,
    /**Text label of the box.*/
    val boxName: String = ""
)
