/*
 * Writes each calories value into the form data, starts CustomEntryCaloriesChangedAction in the
 * view model's scope, then calls updateActionState.
 */
package customentry

import androidx.lifecycle.viewModelScope
import com.veltelio.uniwell.presentation.trackers.fragments.CustomEntryFragment
import kotlinx.coroutines.launch
import app.tracker.foodinfo.CustomEntryCaloriesChangedAction

class RecalcFloatInputCollector(private val fragment: CustomEntryFragment) : suspend (Float?) -> Unit {
    override suspend operator fun invoke(value: Float?) = with(fragment.viewModel) {
        formData = formData.copy(calories = value)
        // launch returns at once, so updateActionState may run before the action does.
        viewModelScope.launch(block = CustomEntryCaloriesChangedAction(value, fragment.viewModel))
        updateActionState()
    }
}
