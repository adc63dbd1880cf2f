/*
 * Hides the fragment's error view after a one-second delay, so an error message shown by
 * ErrorMessageCollector disappears on its own.
 */
package customentry

import com.veltelio.uniwell.presentation.trackers.fragments.TrackerFoodInfoFragment
import kotlinx.coroutines.delay

class ErrorViewHider(
    private val fragment: TrackerFoodInfoFragment
) {
    suspend fun hide() {
        delay(1000L)
        fragment.binding.errorView.setVisibility(8)
    }
}
