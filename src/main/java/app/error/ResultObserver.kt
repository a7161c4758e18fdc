/*
 * Unwraps each observed Event through getContentIfNotHandled and calls the callback only when that
 * yields a non-null value.
 */
package app.error

import androidx.lifecycle.Observer
import app.res.Event

internal class ResultObserver<T>(
    private val callback: (T) -> Unit
) : Observer<Event<out T>> {
    override fun onChanged(value: Event<out T>) {
        value.getContentIfNotHandled()?.let {
            callback(it)
        }
    }
}
