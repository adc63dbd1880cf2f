/*
 * Fragment result handler with two modes picked by kind. Kind 0 forwards a chosen dish rating to
 * the recipe view model. Any other kind navigates to the workout graph with the request key and an
 * Int result.
 */
package app.recipe.ui

import android.os.Bundle
import androidx.navigation.NavController
import app.workout.navigation.action_workout_fragment_to_nav_workout
import com.veltelio.uniwell.presentation.recipe.fragments.RecipeFragment

class ResultListener(
    private val owner: Any,
    private val kind: Int
) : Function2<String, Any?, Unit> {
    override fun invoke(requestKey: String, result: Any?) {
        when (kind) {
            // The cast throws if a non-Bundle arrives, even for request keys that are ignored
            // afterwards.
            0 -> { result as Bundle
                if (requestKey == "com.veltelio.uniwell.event.rate.dishes.fragment.closed") {
                    // A missing rate key reads as 0: no rating was chosen, so nothing is passed on.
                    val rate = result.getInt("com.veltelio.uniwell.key.value.rate.dishes")
                    if (rate != 0) (owner as RecipeFragment).viewModel.onRatingSet(rate)
                }
            }
            else -> (owner as NavController).navigate(
                action_workout_fragment_to_nav_workout(requestKey, (result as Int))
            )
        }
    }
}
