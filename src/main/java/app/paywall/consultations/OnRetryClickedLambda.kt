/*
 * Clears the current error dialog and error state, then reloads the product through
 * LoadInfoLambda.
 */
package app.paywall.consultations

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class OnRetryClickedLambda(private val viewModel: ConsultationsPaywallViewModel) {

    suspend operator fun invoke() {
        // Clear the previous error before loading the product again
        viewModel.isErrorDialogShown.value = false
        viewModel.purchaseErrorState.value = null
        // The load runs in a separate coroutine, so invoke returns before it completes.
        viewModel.viewModelScope.launch {
            LoadInfoLambda(viewModel).invoke()
        }
    }
}
