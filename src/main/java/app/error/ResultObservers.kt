/*
 * Subscribes a fragment to a LiveData of events with a plain callback, scoped to the fragment's
 * view lifecycle. The observer is removed when the view is destroyed.
 */
package app.error

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import app.res.Event

fun <T : Any> Fragment.observeResult(
    data: LiveData<Event<T>>?,
    result: (T) -> Unit
) {
    // A null LiveData is silently ignored. viewLifecycleOwner throws if the fragment's view does
    // not exist yet.
    data?.observe(
        viewLifecycleOwner,
        ResultObserver(result)
    )
}

@JvmName("observeResultOf")
fun <T : Any> observeResult(fragment: Fragment, data: LiveData<Event<T>>?, result: (T) -> Unit) =
    fragment.observeResult(data, result)
