package uicommon

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * Listens for a result that another screen sets under key on the back stack entry of destinationId;
 * each result is handed on once and then cleared. It is cleared to null, not removed: removing the key
 * detaches the observed live data from the handle, and the screen's next result would reach no one.
 */
fun Fragment.setNavigationResultListener(destinationId: Int, key: String, onResult: (Any?) -> Unit) {
    val handle = findNavController().getBackStackEntry(destinationId).savedStateHandle
    handle.getLiveData<Any?>(key).observe(viewLifecycleOwner) { result ->
        if (result != null) {
            handle[key] = null
            onResult(result)
        }
    }
}

/**
 * Sets a result under key on the back stack entry of destinationId, where
 * [setNavigationResultListener] of that screen picks it up.
 */
fun Fragment.setNavigationResult(destinationId: Int, key: String, result: Any?) {
    findNavController().getBackStackEntry(destinationId).savedStateHandle[key] = result
}
