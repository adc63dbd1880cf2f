/*
 * Draws the consultations paywall in Compose from the fragment's view model. Three view model
 * flows are collected as state: the purchase state picks between the store product's payment
 * content and the post-purchase consultations screen, and a loading overlay fades in over either
 * one. While the purchase state is still null, only the black background shows. A single effect
 * starts the fragment's event collector, and taps on the terms line are turned into a logged
 * policy view and a custom tab.
 */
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
import androidx.compose.ui.text.AnnotatedString
import androidx.core.net.toUri
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.payment.ConsultationsPaywall
import app.payment.ProductPaymentContent
import app.paywall.state.PurchaseState
import app.ui2.openCustomTab
import com.veltelio.uniwell.R
import legalevents.AnalyticsEvent
import legalevents.EventScreen
import legalevents.PolicyType
import theme.AppTheme

/**
 * The fragment gives access to the view model, the navigation args, strings and localization, and
 * the ComposeView is passed on only to the event collector.
 */
class ConsultationsPaywallContent(private val fragment: ConsultationsPaywallFragment, private val composeView: ComposeView) {
    @Composable
    operator fun invoke() {
        // collectAsStateWithLifecycle collects only while the fragment's lifecycle is at least
        // STARTED, so each flow's latest value is what recomposition reads.
        val isLoading = fragment.viewModel.isLoadingStateFlow.collectAsStateWithLifecycle()
        val purchaseState = fragment.viewModel.purchaseResultStateFlow.collectAsStateWithLifecycle()
        val isButtonEnabled = fragment.viewModel.isPurchaseInProgressFlow.collectAsStateWithLifecycle()
        Box(modifier = Modifier
            .fillMaxSize()
            .background(
                AppTheme.palette.black, RectangleShape
            )
        ) {
            // With a null state nothing is drawn here, so only the background and, if loading, the
            // overlay show.
            purchaseState.value?.let { state ->
                when (state) {
                    is PurchaseState.Paywall -> {
                        // The second argument comes from the purchase-in-progress flow, so the
                        // button state follows that flow.
                        // ProductPaymentContent takes the pay, close and terms taps: the purchase runs
                        // through the view model, closing reports the screen's source.
                        ProductPaymentContent(state.storeProduct, isButtonEnabled.value, {
                            fragment.viewModel.launchPaywall(fragment.requireActivity())
                        }, {
                            fragment.viewModel.closePaywall(fragment.args.source)
                        }, { text, offset -> openPolicy(text, offset) })
                    }
                    // After a successful payment, the consultations screen replaces the payment
                    // content, with both of its click handlers built around the view model.
                    PurchaseState.SuccessPay -> {
                        ConsultationsPaywall(
                            OnActivePlanClicked(fragment.viewModel),
                            OnLaterClicked(fragment.viewModel)
                        )
                    }
                }
            }
            // It is declared after the content in the same Box, so it draws on top of it while
            // isLoading is true.
            AnimatedVisibility(
                visible = isLoading.value,
                modifier = Modifier.fillMaxSize(),
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                PaywallContent(fragment)
            }
        }
        // The Unit key runs this block once while the composable stays in composition and cancels
        // it when it leaves.
        LaunchedEffect(Unit) {
            // The collector is invoked with the effect's own CoroutineScope, so its work ends with
            // the effect.
            PaywallEventsCollector(fragment, composeView)(this)
        }
    }

    /**
     * Opens the terms ("tnc") or privacy policy ("pp") span tapped in the terms line, logging the
     * policy view first; taps outside both spans do nothing.
     */
    private fun openPolicy(termsString: AnnotatedString, offset: Int) {
        // The range offset..offset returns annotations covering the tapped character. For example,
        // a tap at offset 12 inside a "tnc" span running from 10 to 25 yields that span; if no
        // span covers it, nothing happens.
        val term = termsString.getStringAnnotations(offset, offset).firstOrNull() ?: return
        val (policy, page) = when (term.tag) {
            "tnc" -> PolicyType.TERMS_OF_SERVICE to R.string.legal_terms_of_service_page
            "pp" -> PolicyType.PRIVACY_POLICY to R.string.legal_privacy_policy_page
            else -> return
        }
        fragment.viewModel.analytics.logEvent(AnalyticsEvent(policy, EventScreen.PAYWALL))
        // The localization provider builds the address from the docs base URL and the page string,
        // and the result is parsed into a Uri for the tab.
        fragment.requireContext().openCustomTab(
            fragment.localizationProvider.resolveString(
                fragment.getString(R.string.legal_docs_base_url),
                fragment.getString(page)
            ).toUri()
        )
    }
}
