/*
 * Handles fragment results for two screens, picked by kind. Kind 0 reacts on a recipe screen when
 * an animation screen reports closing. Any other kind passes the chosen course, the dish id and
 * the request key to the swap dish view model.
 */
package app.recipe.ui

import androidx.lifecycle.viewModelScope
import recipe.viewmodel.checkNeedShowRateDishDialog
import app.dialog.BaseFragment
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.presentation.recipe.fragments.RecipeFragment
import com.veltelio.uniwell.presentation.swap.fragments.SwapSelectDishFragment
import kotlinx.coroutines.launch

class CourseSelectCallback(
    private val fragment: BaseFragment,
    private val kind: Int
) : Function2<String, Any?, Unit> {
    override fun invoke(requestKey: String, result: Any?) {
        when (kind) {
            0 -> { val fr = fragment as RecipeFragment
                if (requestKey == "com.veltelio.uniwell.event.grate.job.animation.fragment.closed") {
                    fr.viewModel.apply {
                        val state = recipeDetails
                        // Only a loaded recipe that still has no rating leads to the rate-dish
                        // check. The check runs as a coroutine in the view model's scope, not in
                        // this callback.
                        if (state != null && state.recipeDetails.rating == null) { viewModelScope.launch {
                            this@apply.checkNeedShowRateDishDialog(state)
                        }}
                    }
                }
            }
            else -> { result as Event.SourceValue
                (fragment as SwapSelectDishFragment).viewModel
                    .selectCourse(result, fragment.args.dishId, requestKey, "") }
        }
    }
}
