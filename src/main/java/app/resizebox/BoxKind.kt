package app.resizebox

/** A box's rectangle as fractions of its container: left, top, right, bottom. */
typealias BoxKind = android.graphics.RectF
