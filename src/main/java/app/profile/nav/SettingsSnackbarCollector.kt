/*
 * Shows each emitted integer as a snackbar message on the fragment's view, and drops it when the
 * view is null.
 */
package app.profile.nav

import app.ui2.showSnackbarMessage
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.SettingsFragment
import kotlinx.coroutines.flow.FlowCollector

internal class SettingsSnackbarCollector(private val fragment: SettingsFragment) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        fragment.view?.showSnackbarMessage(value)
    }
}
