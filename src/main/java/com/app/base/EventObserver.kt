/*
 * Passes an event's content to the callback only the first time it is observed.
 */
package com.app.base

import androidx.lifecycle.Observer

class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<out T>> {
    override fun onChanged(event: Event<out T>?) {
        event?.getContentIfNotHandled()?.let(onEventUnhandledContent)
    }
}
