package app.ui.callbacks2

import androidx.navigation.fragment.NavHostFragment
import app.recipe.model.IngredientAction
import app.ui2.parseFloatOrZero
import com.veltelio.uniwell.presentation.course.lesson.fragment.LessonTooltipFragment
import com.veltelio.uniwell.presentation.home.screens.mealplan.fragments.MealPlanFragment
import com.veltelio.uniwell.presentation.recipe.dialog.RecipePortionBottomSheet
import androidx.lifecycle.viewModelScope
import android.view.View
import kotlinx.coroutines.launch
import java.time.LocalDate

/**
 * Routes one callback by kind; target and arg are cast to the types each kind expects, so a
 * mismatched pair throws ClassCastException.
 */
class ActionDispatcher(
    private val target: Any?,
    private val kind: Int,
) : (Any) -> Any {
    override fun invoke(arg: Any): Any {
      // Every branch returns a value because the function type is (Any) -> Any; branches with no
      // result return Unit.
      return when (kind) { 0 -> {
    val isLastImage = arg as Boolean
            if (isLastImage) {
                // A null target is allowed here and simply does nothing when the flag is true.
                val callback = target as (() -> Unit)?
                callback?.invoke()
            }
            Unit
        } 1 -> {
    val view = arg as View
        val fragment = target as LessonTooltipFragment
            // Clears the tooltip key on the previous back stack entry before dismissing; with no
            // previous entry the call is skipped.
            NavHostFragment.findNavController(fragment).previousBackStackEntry?.savedStateHandle?.set<Any?>("LESSON_TOOLTIP_KEY", null)
            fragment.dismiss()
            Unit
        } 2 -> {
    val view = arg as View
        val fragment = target as RecipePortionBottomSheet
        val vm = fragment.viewModel
            val value = fragment.binding.amountEditText.text?.toString().orEmpty()
            val args = fragment.args
            // A blank portion input posts nothing, so the sheet stays open without an edit event.
            if (value.isNotBlank()) {
                val amount = value.parseFloatOrZero()
                var action = args.screenData.actionType
                // Carry the chosen caloric portion type over to the ingredient action
                action = when (action) {
                    is IngredientAction.Swap -> IngredientAction.Swap(
                        action.originalIngredientId,
                        action.selectedIngredientId,
                        vm.portionStatus
                    )
                    is IngredientAction.Edit -> IngredientAction.Edit(action.ingredientId, vm.portionStatus)
                    else -> action
                }
                // The posted data uses the rewritten action, so Swap and Edit carry the portion
                // type chosen in this sheet.
                error("ActionDispatcher kind 2: RecipePortionViewModel.editIngredientEvent/ingredientState/unitSystemProvider and the sheet's screenData fields (ingredientDishComponentId, date, mealIndex, alteTor, dishIndex) are not in this program")
            }
            Unit
        } 3 -> {
    val selectedDate = arg as LocalDate
            val fragment = target as MealPlanFragment
            val vm = fragment.mealPlanViewModel
            // The selected date from arg is not used; the view model is always moved to today's
            // date.
            val today = LocalDate.now()
            vm.viewModelScope.launch { vm.onMealPlanStartDateChanged(today) }
            Unit
        } else -> {
    // Any kind outside 0 to 3 lands here and requires target to be a no-argument function.
    val onDoneClick = target as () -> Unit
        onDoneClick.invoke()
        Unit
        } }
    }
}
