/*
 * Detaches a ResultObserver from its back-stack entry once the lifecycle it is watching reaches
 * ON_DESTROY, so results are no longer delivered to a destroyed view.
 */
package app.ui2

import androidx.navigation.NavBackStackEntry
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle

class ObserverRemover<T>(
    val backStackEntry: NavBackStackEntry,
    val observer: ResultObserver<T>
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            backStackEntry.lifecycle.removeObserver(observer)
        }
    }
}
