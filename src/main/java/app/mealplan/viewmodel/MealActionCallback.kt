/*
 * Private extension helpers wrap view-model and fragment actions as callbacks, and one of them
 * chooses between clearing the search and focusing it by the leading icon.
 */
package app.mealplan.viewmodel

import androidx.compose.ui.focus.FocusRequester
import app.model5.QuariRix
import app.tracker.ui.IconResource
import app.tracker.ui.SearchState
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import com.veltelio.uniwell.presentation.logMeal.fragment.LogMealFragment

/**
 * Returns a lambda, so onTrackClicked runs only when that lambda is invoked.
 */
private fun MealsViewModel.onTrackClick(course: QuariRix, alteTor: AlteTor): () -> Unit = {
    onTrackClicked(course, alteTor)
}

private fun LogMealFragment.clearSearchStateCallback() {
    // Resets the search to SearchState.Init for the fragment's alteTor argument.
    viewModel.changeState(SearchState.Init, args.alteTor)
}

private fun LogMealFragment.requestSearchFocusCallback(focusRequester: FocusRequester) {
    focusRequester.requestFocus()
}

@Suppress("unused")
private fun LogMealFragment.getSearchStateCallback(
    leadingIcon: IconResource,
    focusRequester: FocusRequester
): () -> Unit = {
    when (leadingIcon) {
        IconResource.PrimaryIcon -> {
            clearSearchStateCallback()
        }
        IconResource.SecondaryIcon -> {
            requestSearchFocusCallback(focusRequester)
        }
    }
}
