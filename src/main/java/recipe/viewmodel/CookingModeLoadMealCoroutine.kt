package recipe.viewmodel

import androidx.lifecycle.viewModelScope
import app.meal.QuariRixDetails
import app.recipe.model.CookingModeState
import app.recipe.model.CookingStepState
import kotlinx.coroutines.launch

/** Applies [savedMeal] to the cooking-mode state, building the step list on the first load. */
internal class CookingModeLoadMealCoroutine(
    private val viewModel: CookingModeViewModel,
) {
    suspend operator fun invoke(savedMeal: QuariRixDetails) {
        // No meal yet marks the first load; later loads only refresh the rating and the tracked
        // flag below.
        if (viewModel.meal == null) {
            // Each preparation step becomes a step entry and a Completed entry is appended, so two
            // steps give three entries starting at index 0.
            val newState = savedMeal.preparationSteps
                .map { CookingStepState.Step(it) }
                .toMutableList<CookingStepState>()
                .apply { add(CookingStepState.Completed) }
                .let { CookingModeState(steps = it, currentStepIndex = 0) }
            viewModel.screenState.value = newState
            // The tooltip runs in its own coroutine, so this load does not wait for it.
            viewModel.viewModelScope.launch {
                viewModel.tryShowTooltip()
            }
        }
        viewModel.meal = savedMeal
        // A meal with no saved rating shows no star selected.
        viewModel.counterState.value = savedMeal.userRating ?: 0
        viewModel.flagState.value = savedMeal.isTracked
    }
}
