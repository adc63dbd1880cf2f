/*
 * Forwards every parameter unchanged to the fragment's MealContent composable and adds no layout
 * or state of its own. The caller chooses the search state, button state and title, and
 * onDoneClick passes straight through.
 */
package app.logmeal.navigation

import androidx.compose.runtime.Composable
import com.veltelio.uniwell.presentation.logMeal.fragment.LogMealFragment
import app.tracker.ui.CustomEntryButtonState
import app.tracker.ui.SearchState

@Composable
fun CustomEntryContent(
    fragment: LogMealFragment,
    state: SearchState,
    isSearchEmpty: Boolean,
    customEntryButtonState: CustomEntryButtonState,
    titleText: String,
    onDoneClick: () -> Unit
) {
    fragment.MealContent(
        state = state,
        isSearchEmpty = isSearchEmpty,
        customEntryButtonState = customEntryButtonState,
        titleText = titleText,
        onDoneClick = onDoneClick
    )
}
