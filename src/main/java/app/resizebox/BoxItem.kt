package app.resizebox

import android.view.ViewGroup

/**
 * Descriptor of one box: size, description, visibility, style, enabled flag and position.
 */
class BoxItem (
    /** The width of the box in pixels; defaults to [ViewGroup.LayoutParams.WRAP_CONTENT].*/
    private val width : Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    /** The height of the box in pixels; defaults to [ViewGroup.LayoutParams.WRAP_CONTENT].*/
    private val height : Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    /** Text describing the box.*/
    private val descriptionContent : String,
    /** Whether the box is visible.*/
    private val visible : Boolean,
    /** Visual style of the box.*/
    private val style : BoxKind? = null,
    /** Whether the box is enabled.*/
    private val enabled: Boolean = true,
    /** Position of the box.*/
    private var position : Int = 0
) {

    /*  Getter*/
    val isVisible: Boolean get() = visible

    /**
     * Returns the description text exactly as it was given.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    fun getDescription(): String= descriptionContent

    fun getHeight(): Int = height

    /**
     * position is the only field that can change after construction.
     */
    fun getPosition(): Int = position

    @Suppress("MemberVisibilityCanBePrivate")
    fun isEnabled(): Boolean = enabled

    fun getWidth(): Int = width

    /* Setter */
    fun setPosition(position: Int) {
        // Used to reorder an item without rebuilding it.
        this.position = position
    }
}
