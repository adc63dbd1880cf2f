/*
 * Shows the support screen and wires its two rows and back button to a view model and to
 * navigation. SupportScreen reads an optional analytics source from a saved-state bundle, hosts
 * the stateless SupportScreenView in the theme container, and forwards each row click to the view
 * model as a SubscriptionsAction. A one-time effect first hands the source to the view model, then
 * collects two flows: each emitted URL is opened through the platform URI handler, and each
 * emitted event navigates to the help screen.
 */
package com.veltelio.uniwell.presentation.home.screens.profile.compose.screen

import androidx.compose.ui.unit.dp
import app.presentation.screenevents.SubscriptionsAction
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.findNavController
import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.event.HelpEvents
import app.chat.ui.ClickableIcon
import app.chat.ui.TipRow
import androidx.compose.foundation.layout.statusBarsPadding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ui.theme.ThemeStyles
import theme.LocalUMColorScheme
import theme.UniwellThemeContainer
import app.clickable.spacerHeight
import app.clickable.clickableSingleWithDelay
import app.clickable.rememberSavedStateBundle
import profile.viewmodel.SupportViewModel

@Composable
fun SupportScreen() {
    // The view model is created with the hosting activity's factory.
    val activity = LocalActivity.current as? HasDefaultViewModelProviderFactory
        ?: error("LocalActivity does not implement HasDefaultViewModelProviderFactory")
    // viewModel() scopes the instance to the current ViewModelStoreOwner, so recompositions get
    // the same view model back instead of a new one.
    val viewModel: SupportViewModel = viewModel(factory = activity.defaultViewModelProviderFactory)
    val view = LocalView.current
    // findNavController walks up the view hierarchy and throws IllegalStateException when no
    // NavController is attached, so this screen must sit inside a navigation host.
    val navController = view.findNavController()
    val uriHandler = LocalUriHandler.current
    val savedStateBundle = rememberSavedStateBundle()
    // Source stays null when no saved-state bundle exists or the bundle carries no "source".
    val source = savedStateBundle?.let {
        if (Build.VERSION.SDK_INT >= 33) {
            // On API 33 and above the typed getter is used; a bundle without "source" gives null.
            it.getSerializable("source", HelpEvents.ParamValue.SupportLinkSource::class.java)
        } else {
            // Below API 33 the untyped getter is cast; a missing key gives null, while a stored
            // value of another type would throw ClassCastException.
            it.getSerializable("source") as HelpEvents.ParamValue.SupportLinkSource?
        }
    }

    UniwellThemeContainer {
        SupportScreenView(
            onBackClick = { navController.navigateUp() },
            onEvent = { event ->
                viewModel.onEvent(event)
            }
        )
    }

    // Keyed on Unit, the block runs once when the screen enters composition. Both collectors live
    // in the effect's scope and stop when the screen leaves. setLinkSource runs before either
    // collector starts.
    LaunchedEffect(Unit) {
        source?.let { viewModel.setLinkSource(it) }
        viewModel.urlFlow.onEach { uriHandler.openUri(it) }.launchIn(this)
        viewModel.eventFlow.onEach {
            val styleConfig = ThemeStyles.buildStyleConfig()
            // Every emission navigates, whatever its value. The style config is rebuilt on each
            // event and passed as the navigation options argument.
            navController.navigate(R.id.action_supportScreen_to_helpScreen, null, styleConfig)
        }.launchIn(this)
    }
}

/**
 * Uses no-op callbacks so the layout renders without a view model or NavController.
 */
@Preview
@Composable
private fun SupportScreenPreview() {
    UniwellThemeContainer {
        SupportScreenView(onBackClick = {}, onEvent = {})
    }
}

/**
 * Holds no state: the back click and both row clicks leave only through the two callbacks, which
 * lets the preview reuse it.
 */
@Composable
internal fun SupportScreenView(
    onBackClick: () -> Unit,
    onEvent: (SubscriptionsAction) -> Unit
) {

    // stringResource must be called during composition, so the URL is read here and captured by
    // the click lambda below.
    val helpCenterBaseUrl = stringResource(R.string.help_center_base_url)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = LocalUMColorScheme.current.palette.background
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // statusBarsPadding keeps the header clear of the status bar, since the column fills the
        // whole screen.
        ClickableIcon(
            modifier = Modifier.statusBarsPadding(),
            icon = R.string.support_title,
            onIconClick = onBackClick
        )
        spacerHeight(16.dp)
        TipRow(
            modifier = Modifier
                .fillMaxWidth()
                .clickableSingleWithDelay {
                    onEvent(SubscriptionsAction.OnManageSubscriptionsClick)
                },
            icon = R.drawable.ic_job2,
            title = R.string.manage_subscriptions
        )
        TipRow(
            modifier = Modifier
                .fillMaxWidth()
                .clickableSingleWithDelay {
                    // The base URL travels inside the action, so the view model gets it with the
                    // click rather than reading resources itself.
                    onEvent(SubscriptionsAction.OnOtherQuestionsClick(helpCenterBaseUrl))
                },
            icon = R.drawable.ic_jury,
            title = R.string.other_questions
        )
    }
}
