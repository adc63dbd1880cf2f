/*
 * Collects a Boolean dismiss outcome, optionally passes it back as a fragment result, and then
 * leaves the screen by navigating up.
 */
package customentry

import androidx.navigation.fragment.findNavController
import com.veltelio.uniwell.presentation.trackers.fragments.TrackerFoodInfoFragment
import kotlinx.coroutines.flow.FlowCollector
import app.ui2.setFragmentResult

class DismissResultCollector(
    private val fragment: TrackerFoodInfoFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val resultCode = fragment.args.resultCode
        // A result code of -1 counts as no code, so no result is sent, but navigateUp still runs.
        val i = if (resultCode == -1) null else resultCode
        if (i != null) {
            fragment.setFragmentResult(i, "tracker_food_info_dismiss_key", value)
        }
        fragment.findNavController().navigateUp()
    }
}
