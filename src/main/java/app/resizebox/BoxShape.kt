package app.resizebox

/**
 * Shape type of a [BoxData].
 */
enum class BoxShape {
    /**
     * Enum order gives each shape its ordinal, so reordering the entries changes those values.
     */
    Rectangle,
    Circle,
    Oval
}
