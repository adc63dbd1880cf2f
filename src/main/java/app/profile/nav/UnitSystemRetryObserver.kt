/*
 * Forwards each emitted boolean to the fragment's retry snackbar helper, passing the view model's
 * onRetry as the retry action on every emission.
 */
package app.profile.nav

import com.veltelio.uniwell.presentation.home.screens.profile.fragments.SelectUnitSystemFragment
import profile.viewmodel.SelectUnitSystemViewModel

class UnitSystemRetryObserver(
    private val fragment: SelectUnitSystemFragment,
    private val viewModel: SelectUnitSystemViewModel,
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(state: Boolean) {
        fragment.showRetrySnackbarResource(state, retryAction = viewModel::onRetry)
    }
}
