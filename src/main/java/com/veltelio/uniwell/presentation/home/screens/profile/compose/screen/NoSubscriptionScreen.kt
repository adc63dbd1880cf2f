/*
 * Shows the subscription settings page for a user with no active subscription: a title row with
 * back navigation, a heading, a prompt, and the support email address as a tappable link.
 * NoSubscriptionScreen connects the stateless NoSubscriptionScreenView to the platform. A tap on
 * the email opens a mail app through a mailto intent, and back calls navigateUp on the
 * NavController found from the current view. On first composition it logs a shown event with
 * Inactive status through the view model's analytics. The preview renders the view with no-op
 * callbacks inside the theme container.
 */
package com.veltelio.uniwell.presentation.home.screens.profile.compose.screen

import app.analytics.events2.SubscriptionSettingsShownEvent
import app.analytics.events2.SubscriptionStatus
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.Navigation
import com.veltelio.uniwell.R
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import theme.LocalUMColorScheme
import theme.LocalUMTypography
import theme.UniwellThemeContainer
import toolbar.TipRow
import profile.viewmodel.MealsPerDayAnalyticsViewModel
import app.clickable.clickableSingle
import app.clickable.spacerHeight

@Composable
fun NoSubscriptionScreen() {
    // The factory comes from the activity, the view model is stored in the current ViewModelStoreOwner
    val viewModelProviderFactory =
        (LocalActivity.current as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: throw IllegalStateException("LocalActivity does not implement HasDefaultViewModelProviderFactory")
    // A null activity also ends in the exception above, because the safe cast then yields null.
    val viewModel: MealsPerDayAnalyticsViewModel = viewModel(factory = viewModelProviderFactory)
    // findNavController throws if no NavController is attached to this view or its parents.
    val navController = Navigation.findNavController(LocalView.current)
    val activity = LocalActivity.current
    // Read during composition because stringResource cannot be called inside the click lambda,
    // which captures this value instead.
    val email = stringResource(R.string.support_email)

    NoSubscriptionScreenView(
        onEmailClick = {
            activity?.let { activity ->
                val intent = Intent(Intent.ACTION_SENDTO).apply {
                    // ACTION_SENDTO with a mailto URI limits the chooser to email apps and fills
                    // in only the recipient.
                    data = Uri.parse("mailto:$email")
                }

                // Without any handler, startActivity would throw ActivityNotFoundException; here
                // the tap does nothing instead.
                if (intent.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(intent)
                }
            }
        },
        onBackClick = { navController.navigateUp() }
    )

    // The Unit key runs this once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.analytics.log(
            SubscriptionSettingsShownEvent(
                subscriptionStatus = SubscriptionStatus.Inactive
            )
        )
    }
}

@Preview
@Composable
private fun NoSubscriptionScreenPreview() {
    UniwellThemeContainer {
        NoSubscriptionScreenView({}, {})
    }
}

@Composable
internal fun NoSubscriptionScreenView(
    onEmailClick: () -> Unit,
    onBackClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalUMColorScheme.current.palette.background)
    ) {
        // statusBarsPadding keeps the title row clear of the system status bar.
        TipRow(
            titleRes = R.string.subscription_title,
            modifier = Modifier.fillMaxWidth().statusBarsPadding(),
            onBackClick = onBackClick
        )

        spacerHeight(36.dp)

        Column(
            modifier = Modifier.padding(horizontal = 20.dp)
        ) {
            Text(
                text = stringResource(R.string.no_active_subscription),
                style = LocalUMTypography.current.h1,
                color = LocalUMColorScheme.current.palette.textPrimary
            )
            spacerHeight(12.dp)
            Text(
                text = stringResource(R.string.contact_send_email),
                style = LocalUMTypography.current.body1Text,
                color = LocalUMColorScheme.current.palette.textPrimary
            )

            spacerHeight(4.dp)

            // Shows the same string resource the mailto URI uses, so the visible address matches
            // the recipient.
            Text(
                modifier = Modifier.clickableSingle(onClick = onEmailClick),
                text = stringResource(R.string.support_email),
                style = LocalUMTypography.current.linkSemiBold,
                color = LocalUMColorScheme.current.palette.textSecondary
            )
        }
    }
}
