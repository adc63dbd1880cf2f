/*
 * Builds a choices screen by reading the current item list and toggle flag from their states and
 * handing them, with handlers built from the fragment, screen and context, to ScreenContent.
 * Reading .value here subscribes this composable to both states, so a change to either one
 * recomposes it and builds every handler again.
 */
package com.veltelio.uniwell.presentation.monetization

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.content.Selectable
import app.model.Screen
import app.monetization.ItemSelectionHandler
import app.monetization.DataResetAction
import app.monetization.NotificationPermissionAction
import app.monetization.SelectionDispatcher
import screens.ScreenContent

@Composable
fun ChoicesContent(
    screen: Screen,
    fragment: MonetizationFragment,
    items: MutableState<List<Selectable>>,
    toggleState: MutableState<Boolean>,
    context: Context,
    permissionLauncher: ManagedActivityResultLauncher<String, Boolean>
) {
    val contentList = items.value
    val toggled = toggleState.value

    ScreenContent(
        screen,
        contentList,
        toggled,
        SelectionDispatcher(fragment, screen, context, toggleState),
        fragment.viewModel,
        ConditionResolver(fragment),
        ItemSelectionHandler(fragment, screen),
        NotificationPermissionAction(fragment, permissionLauncher, screen, context),
        DataResetAction(fragment, context, screen)
    )
}
