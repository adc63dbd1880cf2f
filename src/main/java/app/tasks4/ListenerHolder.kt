/*
 * Forwards each result to a listener assigned later, and throws NullPointerException if none is
 * set yet.
 */
package app.tasks4

import app.listeners.ResultListener

class ListenerHolder<T> : ResultListener<T> {
    var listener: ResultListener<T>? = null

    override fun invoke(value: T) {
        if (listener == null) {
            throw NullPointerException("Listener is not set.")
        }
        listener?.invoke(value)
    }
}
