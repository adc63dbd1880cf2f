package savedstate

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import androidx.compose.ui.platform.AbstractComposeView

// observerType 0 tracks the started state of a Restarter; any other value disposes a Composition on destroy.
internal class LifecycleEventHandler(
    private val instanceToModify: Any,
    private val observerType: Int
) : LifecycleEventObserver {

    /**
     * Events other than the ones matched fall through to return and change nothing.
     */
    override fun onStateChanged(
        owner: LifecycleOwner,
        event: Lifecycle.Event,
    ) {
        when (observerType) {
            0 -> {
                // The cast throws ClassCastException if type 0 was paired with an instance that is
                // not a Restarter.
                val restarter = instanceToModify as Restarter

                when (event) {
                    Lifecycle.Event.ON_START -> {
                        restarter.started = true
                    }
                    Lifecycle.Event.ON_STOP -> {
                        restarter.started = false
                    }
                    else -> return
                }
            }
            else -> {
                // Every nonzero observerType lands here, so any such instance must be a
                // AbstractComposeView.
                val composition = instanceToModify as AbstractComposeView

                when (event) {
                    // Disposal happens once, on destroy, and the observer is never removed here.
                    Lifecycle.Event.ON_DESTROY -> {
                        composition.disposeComposition()
                    }
                    else -> return
                }
            }
        }
    }
}
