package hik.service.yyrj.thermalalbum.util

open class BooleanEvent<out T : Any>(private val value: T) {
    /**
     * The flag flips on the first take and never resets.
     */
    private var consumed = false

    // Hands out the value only once; later calls return null.
    fun take(): T? {
        return if (consumed) {
            null
        } else {
            consumed = true
            value
        }
    }
}
