/*
 * Shows a menu of legal documents, turns row clicks into view model events, and reacts to the view
 * model's flows by opening links or navigating. LegalDocsScreen gets the view model, collects its
 * downloadState to decide whether the manage personal data row appears, and passes callbacks to
 * HelpScreenView. Each document row sends the base URL and its page string in its event. An effect
 * started once per composition opens every URL emitted on policyState and navigates to the
 * personal data destination on every eventState emission.
 */
package com.veltelio.uniwell.presentation.home.screens.profile.compose.screen

import androidx.compose.ui.unit.dp
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.findNavController
import app.chat.ui.TipRow as ProfileMenuItem
import com.veltelio.uniwell.R
import toolbar.TipRow as ProfileToolbar
import app.presentation.screenevents.LegalAction as LegalDocsEvent
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ui.theme.ThemeStyles.buildStyleConfig as defaultNavOptions
import theme.AppTheme
import theme.LocalAppColors
import app.clickable.spacerHeight
import app.clickable.clickableSingleWithDelay as singleClickable
import insets.topBarPadding as statusBarPadding
import profile.viewmodel.LegalDocsViewModel
import profile.viewmodel.onEvent

/**
 * Throws IllegalStateException before anything is shown if LocalActivity is null or does not
 * implement HasDefaultViewModelProviderFactory.
 */
@Composable
fun LegalDocsScreen() {
    // The factory comes from the hosting activity, the store from the current owner.
    val activity = LocalActivity.current as? HasDefaultViewModelProviderFactory
        ?: throw IllegalStateException("LocalActivity does not implement HasDefaultViewModelProviderFactory")
    val factory = activity.defaultViewModelProviderFactory
    // viewModel() returns the instance already held by the current ViewModelStoreOwner, so
    // recompositions reuse the same view model and its flows.
    val viewModel: LegalDocsViewModel = viewModel(factory = factory)
    // findNavController throws if the current view has no NavController set on it or on an
    // ancestor.
    val navController = LocalView.current.findNavController()
    val uriHandler = LocalUriHandler.current
    // Collected only while the lifecycle is at least STARTED; each new value recomposes
    // HelpScreenView and adds or removes the last row.
    val isManagePersonalDataAvailable by viewModel.downloadState.collectAsStateWithLifecycle()

    AppTheme {
        HelpScreenView(
            isManagePersonalDataAvailable = isManagePersonalDataAvailable,
            onBackClick = { navController.popBackStack() },
            onEvent = { viewModel.onEvent(it) },
        )
    }

    // The Unit key starts this block once per entry into composition and cancels both collectors
    // when the screen leaves. launchIn does not suspend, so the eventState collector starts right
    // after the policyState one and both run side by side.
    LaunchedEffect(Unit) {
        viewModel.policyState
            .onEach { url -> uriHandler.openUri(url) }
            .launchIn(this)
        viewModel.eventState
            .onEach { navController.navigate(R.id.manage_personal_data_destination, null, defaultNavOptions()) }
            .launchIn(this)
    }
}

@Composable
private fun HelpScreenView(
    isManagePersonalDataAvailable: Boolean,
    onBackClick: () -> Unit,
    onEvent: (LegalDocsEvent) -> Unit,
) {
    // stringResource is composable and cannot be called inside the click lambdas, so the strings
    // are resolved here and captured by them.
    val baseUrl = stringResource(R.string.legal_docs_base_url)
    val termsOfServicePage = stringResource(R.string.legal_terms_of_service_page)
    val privacyPolicyPage = stringResource(R.string.legal_privacy_policy_page)
    val refundPolicyPage = stringResource(R.string.legal_refund_policy_page)
    val subscriptionTermsPage = stringResource(R.string.legal_subscription_terms_page)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppColors.current.backgrounds.primary),
    ) {
        // Places the toolbar below the status bar and wires its back action to popBackStack.
        ProfileToolbar(R.string.legal_docs_title, Modifier.statusBarPadding(), onBackClick)
        spacerHeight(16.dp)
        ProfileMenuItem(
            Modifier
                .fillMaxWidth()
                .singleClickable(onClick = { onEvent(LegalDocsEvent.OnTermsOfServiceClick(baseUrl, termsOfServicePage)) }),
            R.drawable.ic_legal_document,
            R.string.help_terms_of_service,
        )
        ProfileMenuItem(
            Modifier
                .fillMaxWidth()
                .singleClickable(onClick = { onEvent(LegalDocsEvent.OnPrivacyPolicyClick(baseUrl, privacyPolicyPage)) }),
            R.drawable.ic_privacy_policy,
            R.string.help_privacy_policy,
        )
        ProfileMenuItem(
            Modifier
                .fillMaxWidth()
                .singleClickable(onClick = { onEvent(LegalDocsEvent.OnRefundPolicyClick(baseUrl, refundPolicyPage)) }),
            R.drawable.ic_legal_document,
            R.string.help_refund_policy,
        )
        ProfileMenuItem(
            Modifier
                .fillMaxWidth()
                .singleClickable(onClick = { onEvent(LegalDocsEvent.OnSubscriptionTermsClick(baseUrl, subscriptionTermsPage)) }),
            R.drawable.ic_legal_document,
            R.string.help_subscription_terms,
        )
        // With the flag false the column ends after the four document rows.
        if (isManagePersonalDataAvailable) {
            ProfileMenuItem(
                Modifier
                    .fillMaxWidth()
                    .singleClickable(onClick = { onEvent(LegalDocsEvent.OnManagePersonalDataClick) }),
                R.drawable.ic_manage_personal_data,
                R.string.help_manage_personal_data,
            )
        }
    }
}

@Preview
@Composable
private fun HelpScreenPreview() {
    AppTheme {
        // The flag is fixed to true so the preview renders all five rows, and the no-op callbacks
        // make clicks do nothing.
        HelpScreenView(
            isManagePersonalDataAvailable = true,
            onBackClick = {},
            onEvent = {},
        )
    }
}
