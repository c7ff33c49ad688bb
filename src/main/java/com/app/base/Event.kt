package com.app.base

/**
 * Wraps content that is handed out once: the first getContentIfNotHandled returns it, later calls
 * return null. peekContent returns it every time.
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    fun peekContent(): T = content
}
