/*
 * Loads the consultations billing product and publishes it as the Paywall purchase state, with the
 * loading flag set for the duration. Any failure other than cancellation clears the flag, sets a
 * no-internet error, tracks it and logs it.
 */
package app.paywall.consultations

import app.analytics.events2.ErrorShownOnScreen
import app.analytics.events2.ErrorType
import app.analytics.events2.Screen
import app.logging.log
import app.paywall.state.PurchaseState
import app.ui2.LoadResult
import java.util.concurrent.CancellationException
import app.error.ErrorMessage

class LoadInfoLambda(private val viewModel: ConsultationsPaywallViewModel) {

    operator suspend fun invoke() {
        viewModel.isLoadingState.value = true
        try {
            val result = viewModel.getConsultationsBillingProductUseCase.let {
                it.invoke()
            }
            // The flag is cleared only after the Paywall state is set, so the UI gets the product
            // before loading ends.
            viewModel.purchaseResultState.value = PurchaseState.Paywall(result)
            viewModel.isLoadingState.value = false
        } catch (t: CancellationException) {
            throw t
        } catch (t: Throwable) {
            viewModel.isLoadingState.value = false
            // Every failure is reported as no internet, whatever its actual cause.
            viewModel.purchaseErrorState.value = ErrorMessage(LoadResult.NoInternet)
            viewModel.analytics.track(ErrorShownOnScreen(ErrorType.NoInternet, Screen.ConsultationsPaywall))
            t.log()
        }
    }
}
