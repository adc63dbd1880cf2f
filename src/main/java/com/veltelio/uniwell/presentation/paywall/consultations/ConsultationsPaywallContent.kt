package com.veltelio.uniwell.presentation.paywall.consultations

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.payment.ConsultationsPaywall
import payment.ProductPaymentContent
import app.paywall.state.PurchaseState
import theme.AppTheme

/**
 * Compose body of the consultations paywall. It reads state from the fragment's view model and
 * leaves navigation and events to the fragment.
 */
class ConsultationsPaywallContent(private val fragment: ConsultationsPaywallFragment, private val composeView: ComposeView) {
    @Composable
    operator fun invoke() {
        val isLoading = fragment.viewModel.isLoadingStateFlow.collectAsStateWithLifecycle()
        val purchaseState = fragment.viewModel.purchaseResultStateFlow.collectAsStateWithLifecycle()
        val isButtonEnabled = fragment.viewModel.isPurchaseInProgressFlow.collectAsStateWithLifecycle()
        Box(modifier = Modifier
            .fillMaxSize()
            .background(
                AppTheme.colorScheme.palette.black, RectangleShape
            )
        ) {
            // While the purchase state is null, no content is drawn, so only the loading overlay
            // can show.
            purchaseState.value?.let { state ->
                when (state) {
                    is PurchaseState.Paywall -> {
                        // The second argument comes from the purchase-in-progress flow, so the
                        // button state follows that flow.
                        ProductPaymentContent(state.storeProduct, isButtonEnabled.value, {
                            fragment.onCancelScreen(it)
                        }, { block -> block() }, {
                            fragment.viewModel.onFreePurchaseFinished()
                            if (fragment.viewModel.uwTrackingEnabled) {
                                fragment.viewModel.uwTracker.sendUwConsultationConversion()
                            }
                            fragment.viewModel.beginChat()
                        })
                    }
                    PurchaseState.SuccessPay -> {
                        ConsultationsPaywall(
                            OnActivePlanClicked(fragment.viewModel),
                            OnLaterClicked(fragment.viewModel)
                        )
                    }
                }
            }
            // The overlay is declared after the content, so it is drawn on top of it inside the
            // Box and fades in and out over it.
            AnimatedVisibility(
                visible = isLoading.value,
                modifier = Modifier.fillMaxSize(),
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                PaywallContent(fragment)
            }
        }
        // The Unit key starts the collector once when this enters composition. It is not restarted
        // on recomposition.
        LaunchedEffect(Unit) {
            PaywallEventsCollector(fragment, composeView)(this)
        }
    }
}
