/*
 * Shows each emitted integer message as a snackbar on the delete-account fragment's view.
 */
package app.profile.nav

import app.ui2.showSnackbarMessage
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.DeleteAccountFragment

class DeleteAccountSnackbarCollector(
    private val fragment: DeleteAccountFragment,
) : suspend (Int) -> Unit {

    override suspend fun invoke(value: Int) {
        // requireView throws if the fragment has no view when a value arrives.
        fragment.requireView().showSnackbarMessage(value)
    }
}
