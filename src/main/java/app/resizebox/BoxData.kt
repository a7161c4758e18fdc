package app.resizebox

import android.view.ViewGroup

/**
 * State of one box: size, shape, style, margin, offset and name.
 */
class BoxData(
    private var width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    private var height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    /**Shape type for rendering.*/
    private val shape: BoxShape,
    private var style: BoxKind? = null,
    private val margin: Int = 0,
    private var offset: Int = 0,
    /**Text label of the box.*/
    private val boxName: String = ""
) {

    /* Getter */
    fun getBoxName(): String = boxName

    /**
     * Width and height may be ViewGroup.LayoutParams.WRAP_CONTENT, which is negative rather than a
     * pixel size.
     */
    fun getHeight(): Int = height

    /**Layout width in pixels.*/
    @Suppress("MemberVisibilityCanBePrivate")
    fun getWidth(): Int = width

    /**Margin in pixels.*/
    @Suppress("MemberVisibilityCanBePrivate")
    fun getMargin(): Int = margin

    @Suppress("MemberVisibilityCanBePrivate")
    fun getStyle(): BoxKind? = style

    /**Offset in pixels.*/
    @Suppress("MemberVisibilityCanBePrivate")
    fun getOffset(): Int = offset

    /* Setter */
    fun setHeight(height: Int) {
        // Any value is accepted, including WRAP_CONTENT or a negative number.
        this.height = height
    }

    fun setWidth(width: Int) {
        this.width = width
    }

    fun setStyle(style: BoxKind?) {
        this.style = style
    }

    /**
     * Updates the offset; the margin stays fixed after construction.
     */
    fun setOffset(offset: Int) {
        this.offset = offset
    }
}
