/*
 * Shows the help menu and turns its taps into navigation or browser actions. HelpScreenView is
 * stateless: each of its three rows only sends a PaywallAction through onEvent, and HelpScreen
 * passes that action to HelpViewModel. Inside one LaunchedEffect, HelpScreen first copies the
 * optional "source" argument into the view model and then collects four view-model flows. One flow
 * opens a URL; the other three navigate. Setting the source before the collectors start lets the
 * view model's handling of later taps see it.
 */
package com.veltelio.uniwell.presentation.home.screens.profile.compose.screen

import android.os.Build
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.tooling.preview.Preview
import androidx.core.os.bundleOf
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.findNavController
import app.chat.ui.ClickableIcon
import app.chat.ui.TipRow
import app.clickable.clickableSingleWithDelay
import app.clickable.rememberSavedStateBundle
import app.clickable.spacerHeight
import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.event.HelpEvents
import insets.topBarPadding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import profile.viewmodel.HelpViewModel
import app.presentation.screenevents.PaywallAction
import theme.LocalColors
import theme.UniwellThemeContainer
import ui.theme.ThemeStyles.buildStyleConfig
import profile.viewmodel.onEvent
import androidx.compose.ui.unit.dp

/**
 * Throws IllegalStateException when the current activity is missing or does not provide a default
 * view-model factory.
 */
@Composable
fun HelpScreen() {
    // The view model is created with the activity's factory in the local store owner
    val factory = (LocalActivity.current as? HasDefaultViewModelProviderFactory)
        ?.defaultViewModelProviderFactory
        ?: throw IllegalStateException("LocalActivity does not implement HasDefaultViewModelProviderFactory")
    // The factory is used only when the store owner has no HelpViewModel yet, so recompositions
    // get the same instance back.
    val viewModel: HelpViewModel = viewModel(factory = factory)
    // This call resolves the controller from the view hierarchy and throws when the view is not
    // inside a navigation host.
    val navController = LocalView.current.findNavController()
    val uriHandler: UriHandler = LocalUriHandler.current
    // Source of the support link, taken from the destination arguments when present
    val source: HelpEvents.ParamValue.SupportLinkSource? = rememberSavedStateBundle()?.let { bundle ->
        if (Build.VERSION.SDK_INT >= 33) {
            // On API 33 and above the typed getSerializable is used; a bundle without "source"
            // gives null.
            bundle.getSerializable("source", HelpEvents.ParamValue.SupportLinkSource::class.java)
        } else {
            // On older APIs the untyped read is cast. A missing key gives null, but a stored value
            // of another type throws ClassCastException.
            bundle.getSerializable("source") as HelpEvents.ParamValue.SupportLinkSource?
        }
    }

    // Back goes up one level. Every other tap becomes a view-model event.
    UniwellThemeContainer {
        HelpScreenView(
            onBackClick = {
                navController.navigateUp()
            },
            onEvent = { event ->
                viewModel.onEvent(event)
            }
        )
    }
    // The Unit key makes this block start once per entry into composition. Every collector runs in
    // this effect's scope and is cancelled when HelpScreen leaves composition.
    LaunchedEffect(Unit) {
        // A null source leaves whatever value the view model already holds.
        source?.let { source ->
            viewModel.supportLinkSource = source
        }

        // Each URL the view model emits is handed to the platform URI handler as it arrives.
        viewModel.subscriptionUrlState
            .onEach { subscriptionUrl ->
                uriHandler.openUri(subscriptionUrl)
            }
            .launchIn(this)

        // The emitted value is ignored. The next screen receives the same source, which may be
        // null, under the key "source" that the args class reads.
        viewModel.googleState.onEach {
            navController.navigate(
                R.id.next_destination_help,
                bundleOf("source" to source),
                buildStyleConfig()
            )
        }.launchIn(this)

        // Opens the cancel-subscription sheet with no arguments.
        viewModel.cancelState.onEach {
            navController.navigate(
                R.id.cancelSubscriptionBottomSheetDialog,
                null,
                buildStyleConfig()
            )
        }.launchIn(this)

        // Like the cancel route, this passes no arguments, only the shared style options.
        viewModel.refreshState.onEach {
            navController.navigate(
                R.id.next_destination_refresh,
                null,
                buildStyleConfig()
            )
        }.launchIn(this)
    }
}

/**
 * Uses no-op callbacks, so the preview renders without a view model or navigation controller.
 */
@Preview
@Composable
private fun HelpScreenPreview() {
    UniwellThemeContainer {
        HelpScreenView(onBackClick = {}, onEvent = {})
    }
}

/**
 * Holds no state of its own; the caller decides what each action does.
 */
@Composable
private fun HelpScreenView(
    onBackClick: () -> Unit,
    onEvent: (event: PaywallAction) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalColors.current.black.primary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The top bar uses the help string as its label and sends its click straight to
        // onBackClick.
        ClickableIcon(
            modifier = Modifier.topBarPadding(),
            icon = R.string.help,
            onIconClick = onBackClick
        )
        spacerHeight(16.dp)
        // The row order here sets the on-screen order, and each row maps to exactly one
        // PaywallAction.
        TipRow(
            modifier = Modifier
                .fillMaxWidth()
                .clickableSingleWithDelay(
                    onClick = {
                        onEvent(PaywallAction.OnSupportClick)
                    }
                ),
            icon = R.drawable.sms_icon,
            title = R.string.contact_us,
        )

        // Sends the manage-subscription action; the resulting URL or navigation is chosen by the
        // view model.
        TipRow(
            modifier = Modifier
                .fillMaxWidth()
                .clickableSingleWithDelay(
                    onClick = {
                        onEvent(PaywallAction.OnManageSubscriptionClick)
                    }
                ),
            icon = R.drawable.share_icon,
            title = R.string.manage_subscription,
        )

        // Sends the legal-documents action, handled like the other rows.
        TipRow(
            modifier = Modifier
                .fillMaxWidth()
                .clickableSingleWithDelay(
                    onClick = {
                        onEvent(PaywallAction.OnLegalDocsClick)
                    }),
            icon = R.drawable.health_care_icon,
            title = R.string.legal_docs
        )
    }
}
