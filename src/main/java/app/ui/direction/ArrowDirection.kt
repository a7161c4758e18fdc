/*
 * Where a popup's arrow points; None lets ListPopupMenu choose from anchor position.
 */
package app.ui.direction

enum class ArrowDirection {
    Up,
    Down,
    None
}
