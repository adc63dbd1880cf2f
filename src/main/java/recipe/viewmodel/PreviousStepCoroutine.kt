/*
 * Moves the cooking screen back one step, staying put at step index zero.
 */
package recipe.viewmodel

internal suspend fun CookingModeViewModel.previousStepCoroutine() {
    val state = screenStateFlow.value
    if (state.currentStepIndex != 0) {
        val newState = state.copy(currentStepIndex = state.currentStepIndex - 1)
        screenState.value = newState
    }
}
