/*
 * Collects the favorites error stream and passes its state to the fragment's error view.
 */
package app.mealplan2

import app.base.UiText
import app.error.ErrorMessage
import app.mealplan.viewmodel.FavoritesViewModel
import app.meals.ui.ClickDispatcher
import app.ui.extensions.resolve
import com.veltelio.uniwell.presentation.home.screens.mealplan.fragments.MealPlanFragment

internal class FavoriteMessageCollector(
    private val target: MealPlanFragment,
    private val viewModel: FavoritesViewModel,
) : suspend (ErrorMessage?) -> Unit {
    override suspend fun invoke(error: ErrorMessage?) {
        // A null error gives hasError false with an empty message. Otherwise the text is resolved
        // against the fragment's context, which requireContext needs to be attached.
        val hasError = error != null
        val message = error?.text?.resolve(target.requireContext())
        target.manageErrorView(hasError, UiText.Simple(message ?: ""), ClickDispatcher(viewModel, 3))
    }
}
