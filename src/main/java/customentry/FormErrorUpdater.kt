/*
 * Shows or clears the error on the fragment's description input layout. A non-null UiText is
 * resolved to a string through the fragment's context, and null hides the error.
 */
package customentry

import app.base.UiText
import com.veltelio.uniwell.presentation.trackers.fragments.CustomEntryFragment

/**
 * A suspend lambda that updates the error message of the description layout.
 */
class FormErrorUpdater(private val fragment: CustomEntryFragment) : suspend (UiText?) -> Unit {
    override suspend operator fun invoke(value: UiText?) {
        val descriptionLayout = fragment.binding.descriptionLayout

        if (value != null) {
            // requireContext throws if the fragment is not attached to a context when this runs.
            descriptionLayout.error = value.asString(fragment.requireContext())
            descriptionLayout.isErrorEnabled = true
        } else {
            descriptionLayout.isErrorEnabled = false
            descriptionLayout.error = null
        }
    }
}
