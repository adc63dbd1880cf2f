/*
 * Stacks a lazy list of the monetization screen's options above the allow and skip buttons, which
 * appear on the notifications screen only. The list's rows come from ListContentBuilder, which
 * gets the options, the visibility flag, the inputs, the condition lookup and both click handlers.
 */
package screens

import Ok.ListContentBuilder
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import app.compose.wrappers.ConfirmDialogButtons
import app.content.Selectable
import app.model.Screen
import app.monetization.DataResetAction
import app.monetization.ItemSelectionHandler
import app.monetization.NotificationPermissionAction
import app.monetization.SelectionDispatcher
import app.monetization.UserInputsProvider
import com.veltelio.uniwell.presentation.monetization.ConditionResolver

/**
 * The bottom content of a monetization screen: its options, one row each, and on the
 * notifications screen the allow / not-now buttons.
 */
@Composable
fun ScreenContent(
    screen: Screen,
    bottomContent: List<Selectable>,
    showBottom: Boolean,
    onClick: SelectionDispatcher,
    userInputsProvider: UserInputsProvider,
    getConditions: ConditionResolver,
    onSingleChoiceClick: ItemSelectionHandler,
    onAllowNotifications: NotificationPermissionAction,
    onSkipNotifications: DataResetAction,
) {
    Column {
        // The builder is the LazyColumn's content lambda, so it adds the rows inside the list
        // scope.
        LazyColumn(
            content = ListContentBuilder(
                bottomContent,
                showBottom,
                userInputsProvider,
                getConditions,
                onSingleChoiceClick,
                onClick,
                screen
            )
        )
        // A type check on screen: every other screen shows no buttons.
        if (screen is Screen.NotificationsScreen) {
            ConfirmDialogButtons(onAllowNotifications, onSkipNotifications)
        }
    }
}
