/*
 * Sends one untyped callback to a handler chosen by an integer kind and casts the target and the
 * argument for that kind. Kind 0 calls an optional callback once the last image shows, 1 clears
 * the lesson tooltip key and dismisses the tooltip, 2 throws IllegalStateException, 3 moves the
 * meal plan to a picked date, and any other kind calls the stored lambda.
 */
package app.ui.callbacks2

import androidx.navigation.fragment.NavHostFragment
import app.recipe.model.IngredientAction
import app.ui2.parseFloatOrZero
import com.veltelio.uniwell.presentation.course.lesson.fragment.LessonTooltipFragment
import com.veltelio.uniwell.presentation.home.screens.mealplan.fragments.MealPlanFragment
import androidx.lifecycle.viewModelScope
import android.view.View
import kotlinx.coroutines.launch
import java.time.LocalDate

class ActionDispatcher(
    private val target: Any?,
    private val kind: Int,
) : (Any) -> Any {
    override fun invoke(arg: Any): Any {
      return when (kind) { 0 -> {
    val isLastImage = arg as Boolean
            if (isLastImage) {
                val callback = target as (() -> Unit)?
                callback?.invoke()
            }
            Unit
        } 1 -> {
    val view = arg as View
        val fragment = target as LessonTooltipFragment
            // With no previous back stack entry nothing is cleared, but the dialog is still
            // dismissed.
            NavHostFragment.findNavController(fragment).previousBackStackEntry?.savedStateHandle?.set<Any?>("LESSON_TOOLTIP_KEY", null)
            fragment.dismiss()
            Unit
        } 2 -> {
    val view = arg as View
            // The portion sheet's save (entered amount, chosen portion type, edit event) ran here;
            // that sheet is not in this program.
            error("ActionDispatcher kind 2: RecipePortionBottomSheet (its viewModel, binding and args) is not in this program")
        } 3 -> {
    val selectedDate = arg as LocalDate
            val fragment = target as MealPlanFragment
            val vm = fragment.mealPlanViewModel
            // The view model is moved to the selected date from arg.
            vm.viewModelScope.launch { vm.onMealPlanStartDateChanged(selectedDate) }
            // Unit returns at once, while the launched date change runs later in the view model
            // scope.
            Unit
        } else -> {
    val onDoneClick = target as () -> Unit
        onDoneClick.invoke()
        Unit
        } }
    }
}
