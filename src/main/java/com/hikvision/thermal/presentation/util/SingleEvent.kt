package com.hikvision.thermal.presentation.util

/**
 * Wrapper for content that represents an event and should be handled only once.
 */
open class SingleEvent<out T>(private val content: T) {

    /**
     * Not synchronized; it is meant for handling on one thread.
     */
    private var hasBeenHandled = false

    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            // The flag is set before content is returned, so later calls get null even when the
            // content itself is null.
            hasBeenHandled = true
            content
        }
    }

    /**
     * Returns the content even if it's already been handled.
     */
    fun peekContent(): T = content
}
