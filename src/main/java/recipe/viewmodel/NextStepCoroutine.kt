package recipe.viewmodel

internal suspend fun CookingModeViewModel.nextStepCoroutine() {
    val state = screenStateFlow.value
    // Stays put on the last step; an empty list gives size - 1 = -1, so it still advances from
    // index 0.
    if (state.steps.size - 1 != state.currentStepIndex) {
        val newState = state.copy(currentStepIndex = state.currentStepIndex + 1)
        screenState.value = newState
    }
}
