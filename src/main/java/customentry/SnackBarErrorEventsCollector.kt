/*
 * Turns each load failure event into a short Snackbar anchored to the save button, after first
 * hiding the keyboard.
 */
package customentry

import com.veltelio.uniwell.presentation.R
import com.veltelio.uniwell.presentation.trackers.fragments.CustomEntryFragment
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import fragment.lifecycle.viewLifecycle
import app.ui2.LoadResult
import app.ui2.hideKeyboard
import app.ui2.showSnackbarMessage

/**
 * A suspend lambda that shows a Snackbar with an error message based on the error type.
 */
class SnackBarErrorEventsCollector(private val fragment: CustomEntryFragment) : suspend (LoadResult) -> Unit {
    override suspend operator fun invoke(event: LoadResult) {
        // Starts a separate coroutine on viewLifecycle, so invoke returns at once and the caller
        // does not wait through the delay.
        fragment.viewLifecycle.launch {
            fragment.binding.root.hideKeyboard()

            // Waits 300 ms after hiding the keyboard before the message is built and shown.
            delay(300)

            // Error carries its own message, while NoInternet and Unknown map to fixed string
            // resources.
            val message = when (event) {
                is LoadResult.Error -> event.message
                LoadResult.NoInternet -> fragment.getString(R.string.error_network)
                LoadResult.Unknown -> fragment.getString(R.string.error_unexpected)
            }
            // The view may be null by this point, and the message is then dropped without being
            // shown.
            fragment.view?.showSnackbarMessage(
                message = message,
                anchorViewId = R.id.saveButton,
                duration = Snackbar.LENGTH_SHORT
            )
        }
    }
}
