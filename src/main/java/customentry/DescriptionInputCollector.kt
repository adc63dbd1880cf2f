/*
 * Stores each description text change in the view model's form data as a String, then calls
 * updateActionState.
 */
package customentry

import com.veltelio.uniwell.presentation.trackers.fragments.CustomEntryFragment

class DescriptionInputCollector(private val fragment: CustomEntryFragment) : suspend (CharSequence) -> Unit {
    override suspend operator fun invoke(value: CharSequence) = with(fragment.viewModel) {
        formData = formData.copy(description = value.toString())
        updateActionState()
    }
}
