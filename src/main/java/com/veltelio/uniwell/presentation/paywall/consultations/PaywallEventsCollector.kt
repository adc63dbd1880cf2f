/*
 * Wires the paywall fragment to its view model. Calling it logs a paywall-shown analytics event
 * with the consultations product type and the mapped entry source, and starts loading info in the
 * view model's scope. It then subscribes three view-model flows on the scope from
 * fragment.viewLifecycle. Purchase errors drive a retry snackbar, and a boolean flag drives an
 * error snackbar whose action leaves the screen. Purchase-access events set a navigation result
 * and navigate up. Each collector holds the fragment, so it reads the current view model and
 * arguments through it.
 */
package com.veltelio.uniwell.presentation.paywall.consultations

import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.home.screens.diary.models.ConsultationsPaywallScreenSource
import app.error.ErrorMessage
import app.ui.extensions.resolve
import app.analytics.events2.PaywallScreenShownEvent
import app.analytics.events2.ProductType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import consultation.mapping.mapPaywallSource
import app.paywall.consultations.ConsultationsPaywallViewModel
import app.paywall.state.ConsultationsPaywallEvent
import uicommon.setNavigationResult
import app.base.UiText
import fragment.lifecycle.viewLifecycle

internal class PaywallEventsCollector(
    private val fragment: ConsultationsPaywallFragment,
    private val view: ComposeView
) {
    /**
     * Only registers work and returns; the flows keep being collected after this call, in the
     * scopes they were launched in.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val viewModel: ConsultationsPaywallViewModel = fragment.viewModel
        val source = fragment.args.source
        viewModel.analytics.logEvent(
            PaywallScreenShownEvent,
            mapOf(
                "productType" to ProductType.CONSULTATIONS.value,
                "source" to source.mapPaywallSource().value
            )
        )
        with(viewModel) {
            // loadInfo runs in viewModelScope rather than the view lifecycle, so it is not
            // cancelled when the view is destroyed while the view model lives on.
            viewModelScope.launch { loadInfo() }

            purchaseErrorStateFlow.onEach(ErrorMessageCollector(fragment)::emit)
                .launchIn(fragment.viewLifecycle)

            isErrorDialogShownFlow.onEach(LoadingStateCollector(fragment)::emit)
                .launchIn(fragment.viewLifecycle)

            purchaseAccessStateFlow.onEach(ResultEventCollector(fragment, view)::emit)
                .launchIn(fragment.viewLifecycle)
        }
    }

    private class ErrorMessageCollector(
        private val fragment: ConsultationsPaywallFragment
    ) : FlowCollector<ErrorMessage?> {

        override suspend fun emit(value: ErrorMessage?) {
            // A null error gives isError false and an empty message through orEmpty; a non-null
            // one resolves its errorType to text with the fragment's context.
            val isError = value != null
            val message = UiText.Simple(value?.errorType?.resolve(fragment.requireContext()).orEmpty())
            val clickHandler = RetryClickHandler(fragment.viewModel)
            fragment.showRetrySnackbarWithMessage(isError, message, clickHandler)
        }

        private class RetryClickHandler(
            private val viewModel: ConsultationsPaywallViewModel
        ) : () -> Unit {
            override fun invoke() {
                viewModel.onRetryClicked()
            }
        }
    }

    private class LoadingStateCollector(
        private val fragment: ConsultationsPaywallFragment
    ) : FlowCollector<Boolean> {

        override suspend fun emit(value: Boolean) {
            // Here the snackbar action does not retry: it navigates up with the fragment's
            // controller, leaving the paywall.
            fragment.showRetrySnackbarResource(
                show = value,
                messageResId = R.string.layout_subscription_error_dialog_title,
                retryAction = { fragment.findNavController().navigateUp() }
            )
        }
    }

    private class ResultEventCollector(
        private val fragment: ConsultationsPaywallFragment,
        private val view: ComposeView
    ) : FlowCollector<ConsultationsPaywallEvent> {

        override suspend fun emit(value: ConsultationsPaywallEvent) {
            when (value) {
                ConsultationsPaywallEvent.Continue -> {
                    // Continue always hands the entry source back to destinationIdForResult under
                    // the shared result key, and does so before navigateUp.
                    fragment.setNavigationResult(
                        destinationId = fragment.args.destinationIdForResult,
                        key = "consultations_paywall_result_key",
                        result = fragment.args.source
                    )
                    // Navigation here uses the ComposeView's controller rather than the
                    // fragment's.
                    view.findNavController().navigateUp()
                }
                ConsultationsPaywallEvent.Close -> {
                    val source = fragment.args.source
                    // Only a deeplink entry reports back when the paywall is closed
                    if (source == ConsultationsPaywallScreenSource.Deeplink) {
                        fragment.setNavigationResult(
                            destinationId = fragment.args.destinationIdForResult,
                            key = "consultations_paywall_result_key",
                            result = source
                        )
                    }
                    // For example, source Deeplink sets the result and then navigates up, while
                    // any other source just navigates up with no result.
                    view.findNavController().navigateUp()
                }
            }
        }
    }
}
