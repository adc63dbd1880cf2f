package recipe.viewmodel

internal suspend fun CookingModeViewModel.nextStepCoroutine() {
    val state = screenStateFlow.value
    // Stays put on the last step; an empty list never advances.
    if (state.currentStepIndex < state.steps.size - 1) {
        val newState = state.copy(currentStepIndex = state.currentStepIndex + 1)
        screenState.value = newState
    }
}
