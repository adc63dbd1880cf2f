/*
 * Renders a search field whose text always follows an external query, while the cursor and
 * selection live in local remembered state. Each edit updates the local value first and is then
 * forwarded to the caller. Focus changes are recorded and forwarded the same way. The icons take
 * their resources from the passed holders and call the passed callbacks when clicked.
 */
package app.meals.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.mealplan.viewmodel.MealActionCallback
import recipe.viewmodel.LogMealActionRunner
import app.tracker.ui.DrawableResource
import app.tracker.ui.IconResource
import app.tracker.ui.InputType
import app.tracker.ui.SearchQueryState
import app.diary.viewmodel.SwitchLambda
import app.fasting.compose.ViewActionHandler
import androidx.compose.ui.focus.FocusRequester

/**
 * Every recomposition resets the text to searchRequest.query, so the caller must feed each edit
 * back into the query or the typed text reverts.
 */
@Composable
fun SearchBar(
    searchRequest: SearchQueryState,
    onValueChange: SwitchLambda,
    leadingSearchButton: IconResource,
    trailingSearchButton: DrawableResource,
    keyboardOptions: KeyboardOptions?,
    keyboardActions: KeyboardActions,
    leadingIconClicked: MealActionCallback,
    trailingIconClicked: LogMealActionRunner,
    modifier: Modifier,
    focusRequester: FocusRequester,
    onFocusChanged: ViewActionHandler,
) {
    val inputText = searchRequest.query
    var textFieldValue by remember {
        mutableStateOf(TextFieldValue(text = inputText))
    }
    var focusState = remember { mutableStateOf(false) }

    // For voice input the caret jumps to the end, so a query of "apple pie" (9 chars) gives
    // TextRange(9, 9). Typed input keeps the user's own selection.
    val newSelection = when (searchRequest.inputType) {
        InputType.Voice -> TextRange(inputText.length, inputText.length)
        else -> textFieldValue.selection
    }
    // Update text if updated from outside
    textFieldValue = textFieldValue.copy(text = inputText, selection = newSelection)

    // Storing the edit locally keeps the selection the user just made, and the next recomposition
    // reuses it for non-voice input.
    renderTextField(
        value = textFieldValue,
        onValueChange = {
            textFieldValue = it
            onValueChange(it)
        },
        modifier = modifier
            .padding(top = 16.dp)
            .onFocusChanged {
                focusState.value = it.isFocused
                onFocusChanged(it)
            }
            .focusRequester(focusRequester),
        enabled = true,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        label = stringResource(2132019702),
        leadingIconResId = leadingSearchButton.iconRes,
        trailingIconResId = trailingSearchButton.drawableRes,
        leadingIconClicked = { leadingIconClicked() },
        trailingIconClicked = { trailingIconClicked() },
    )
}
