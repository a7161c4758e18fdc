/*
 * Wraps a value so that contentIfNotHandled hands it out only once.
 */
package app.res

open class Event<out T>(val content: T) {

    private var handled = false

    /**
     * The first read returns content and sets handled; every later read gets null.
     */
    val contentIfNotHandled: T?
        @JvmName("contentIfNotHandled") get() {
            return if (handled) {
                null
            } else {
                handled = true
                content
            }
        }

    fun getContentIfNotHandled(): T? = contentIfNotHandled
}
