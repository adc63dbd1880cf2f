/*
 * Feeds the quiz screen's Compose state into MonetizationFragment.renderQuizScreen. It takes the
 * user inputs from the view model, reads the current progress, wraps the validation state in a
 * remembered setter, and builds the selection handlers and condition lookup from the fragment and
 * screen. Reading floatValue here subscribes this composable, so every progress change recomposes
 * it.
 */
package com.veltelio.uniwell.presentation.monetization

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.FloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.content.ContentBlock
import app.monetization.ItemSelectionHandler
import app.model.Screen
import app.monetization.SelectionHandler2
import app.monetization.SelectionHandler
import app.monetization.SingleSelectionHandler
import app.monetization.StateValueSetter

// Content that renders the quiz screen for the given padding with the fragment's click handlers.
@Composable
fun QuizContent(
    paddingValues: PaddingValues,
    fragment: MonetizationFragment,
    context: Context,
    screen: Screen,
    afterActionContent: SnapshotStateList<ContentBlock>,
    validationState: MutableState<Boolean>,
    progressState: FloatState
) {
    // The inputs are passed on as a StateFlow and not collected here, so their changes do not
    // recompose this composable.
    val userInputs = fragment.viewModel.userInputsState
    val progress = progressState.floatValue
    // Keying remember on validationState keeps one setter across recompositions while the same
    // state object is passed in, and builds a new one when a different state arrives. The cast
    // widens the state's type to fit the setter.
    val onValidationComplete = remember(validationState) { StateValueSetter(validationState as MutableState<Any?>, 0) }

    fragment.renderQuizScreen(
        context = context,
        currentScreen = screen,
        paddingValues = paddingValues,
        afterActionContent = afterActionContent,
        userInputs = userInputs,
        progress = progress,
        onValidationComplete = onValidationComplete,
        onSingleChoiceClick = SelectionHandler(fragment, screen),
        onMultipleChoiceClick = SelectionHandler2(fragment, screen, context, validationState),
        onImageMultipleChoiceClick = SingleSelectionHandler(fragment, screen),
        onImageMultipleChoiceToggleClick = ItemSelectionHandler(fragment, screen),
        getConditions = ConditionLookup(fragment)
    )
}
