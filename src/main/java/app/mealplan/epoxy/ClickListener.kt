package app.mealplan.epoxy

import android.view.View
import androidx.navigation.fragment.findNavController

// Dispatches a click to the target, handled according to kind.
class ClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    /**
     * The kind decides the cast, so a target that does not match its kind fails with a
     * ClassCastException.
     */
    override fun onClick(view: View?) {
        when (kind) {
            // Kind 0 forwards the model's date to its date callback; nothing happens when the
            // callback is null.
            0 -> { target as ExpiredMealPlanBaseModel
                target.onDateSelected?.invoke(
                target.date
            ) }
            // Kind 1 navigated up from the swap-ingredient screen, which is not in this program;
            // any other kind runs the target as a plain lambda.
            1 -> { error("ClickListener kind 1: RecipeSwapIngredientFragment is not in this program") }
            else -> { target as () -> Unit; target.invoke() }
        }
    }
}
