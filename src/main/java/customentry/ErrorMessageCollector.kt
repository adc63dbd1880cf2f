/*
 * Collects load results and turns each into a message string. The message is shown in the
 * fragment's error view, and a coroutine on the view lifecycle then hides that view again through
 * ErrorViewHider.
 */
package customentry

import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.trackers.fragments.TrackerFoodInfoFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import fragment.lifecycle.viewLifecycle
import app.ui2.LoadResult

class ErrorMessageCollector(
    private val fragment: TrackerFoodInfoFragment
) : FlowCollector<LoadResult> {
    override suspend fun emit(value: LoadResult) {
        // NoInternet and Unknown map to fixed string resources, while Error carries its own
        // message text.
        val message: String = when (value) {
            LoadResult.NoInternet -> fragment.getString(R.string.snackbar_no_internet)
            LoadResult.Unknown -> fragment.getString(R.string.snackbar_generic_error)
            is LoadResult.Error -> value.message
        }
        fragment.binding.errorView.setText(message)
        fragment.binding.errorView.setVisibility(0)
        // Hide the error again after a short delay.
        fragment.viewLifecycle.launch { ErrorViewHider(fragment).hide() }
    }
}
