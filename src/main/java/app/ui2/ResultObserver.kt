package app.ui2

import androidx.navigation.NavBackStackEntry
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle

/**
 * Delivers a stored back stack result to callback once, when the listening screen starts or
 * resumes.
 */
class ResultObserver<T>(
    val backStackEntry: NavBackStackEntry,
    val key: String,
    val callback: (T) -> Unit
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (backStackEntry.savedStateHandle.contains(key) &&
            (event == Lifecycle.Event.ON_RESUME || event == Lifecycle.Event.ON_START)
        ) {
            // Fragment is resumed or started. Get the result and
            // remove it so it is delivered only once
            val result: T? = backStackEntry.savedStateHandle[key]
            // Removing the key from every store keeps the result from being delivered again on the
            // next start or resume.
            backStackEntry.savedStateHandle.remove<T>(key)
            // A null result is consumed but never reaches callback.
            result?.let {
                callback(it)
            }
        }
    }
}
