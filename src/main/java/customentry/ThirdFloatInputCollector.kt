/*
 * Writes each parsed proteins value, which may be null, into the view model's form data, then
 * calls updateActionState.
 */
package customentry

import com.veltelio.uniwell.presentation.trackers.fragments.CustomEntryFragment

class ThirdFloatInputCollector(private val fragment: CustomEntryFragment) : suspend (Float?) -> Unit {
    override suspend operator fun invoke(value: Float?) = with(fragment.viewModel) {
        formData = formData.copy(proteins = value)
        updateActionState()
    }
}
