package app.ui2

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

/**
 * Assign a value that can be returned to a previous Fragment.
 */
fun <T> Fragment.setFragmentResult(navId: Int, key: String, value: T) {
    // Does nothing when navId is not on the back stack or navigation lookup fails.
    val backStackEntry = try {
        NavHostFragment.findNavController(this).getBackStackEntry(navId)
    } catch (e: Exception) {
        null
    } ?: return

    backStackEntry.savedStateHandle[key] = value
}

/**
 * Listen for previous Fragment's result. Closing the current Fragment will clean up the listener.
 */
fun <T> Fragment.setFragmentResultListener(navId: Int, key: String, callback: (T) -> Unit) {
    val backStackEntry = try {
        NavHostFragment.findNavController(this).getBackStackEntry(navId)
    } catch (e: Exception) {
        null
    } ?: return
    // The observer is added to the entry's lifecycle, so it fires when that destination becomes
    // active again.
    val resultObserver = ResultObserver<T>(backStackEntry, key, callback)
    backStackEntry.lifecycle.addObserver(resultObserver)

    // When the view of this Fragment is destroyed, remove the observer
    viewLifecycleOwner.lifecycle.addObserver(
        ObserverRemover(backStackEntry, resultObserver)
    )
}
