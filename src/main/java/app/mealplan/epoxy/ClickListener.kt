/*
 * Routes a view click by the integer kind: 0 passes a meal-plan model's date to its callback, 1
 * navigates a fragment up, and any other kind invokes the target as a no-argument function.
 */
package app.mealplan.epoxy

import android.view.View
import androidx.navigation.fragment.findNavController
import com.veltelio.uniwell.presentation.recipe.fragments.RecipeSwapIngredientFragment

// Dispatches a click to the target, handled according to kind.
class ClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            // A target whose type does not match its kind throws ClassCastException when the click
            // happens.
            0 -> { target as ExpiredMealPlanBaseModel
                target.onDateSelected?.invoke(
                target.date
            ) }
            1 -> { target as RecipeSwapIngredientFragment
                target.findNavController().navigateUp() }
            else -> { target as () -> Unit; target.invoke() }
        }
    }
}
