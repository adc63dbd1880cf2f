/*
 * Tracks whether attach has run and whether the owner is started. attach is allowed once, only
 * while the lifecycle is INITIALIZED. It runs onAttach, then registers a handler that toggles
 * started on ON_START and ON_STOP.
 */
package savedstate

import android.os.Bundle

import androidx.lifecycle.Lifecycle

import androidx.savedstate.internal.SynchronizedObject

import androidx.savedstate.SavedStateRegistryOwner

import java.util.LinkedHashMap

internal class Restarter(
    private val owner: SavedStateRegistryOwner,
    private val onAttach: () -> Unit
) {
    var attached = false
        private set

    /**
     * This stays true until the first ON_STOP arrives.
     */
    var started = true

    private val registry = SynchronizedObject()
    private val restoredValues = LinkedHashMap<String, Any>()
    private var restored = false
    private var savedState: Bundle? = null

    fun attach() {
        if (owner.lifecycle.currentState != Lifecycle.State.INITIALIZED) {
            throw IllegalStateException(
                "Restarter must be created only during owner's initialization stage"
            )
        }
        if (attached) {
            throw IllegalStateException("SavedStateRegistry was already attached.")
        }
        onAttach()
        owner.lifecycle.addObserver(LifecycleEventHandler(this, 0))
        // attached is set last, so if onAttach throws, attach can be called again.
        attached = true
    }
}
