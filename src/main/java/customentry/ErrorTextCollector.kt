/*
 * Collects an optional UiText and mirrors it into the fragment's error view: a value is shown, and
 * null hides the view.
 */
package customentry

import app.base.UiText
import com.veltelio.uniwell.presentation.trackers.fragments.TrackerFoodInfoFragment
import kotlinx.coroutines.flow.FlowCollector
import app.ui2.setUiText

class ErrorTextCollector(
    private val fragment: TrackerFoodInfoFragment
) : FlowCollector<UiText?> {
    override suspend fun emit(value: UiText?) {
        if (value != null) {
            fragment.binding.errorView.setUiText(value)
            fragment.binding.errorView.setVisibility(0)
        } else {
            // 8 is View.GONE, so a cleared error takes up no layout space.
            fragment.binding.errorView.setVisibility(8)
        }
    }
}
