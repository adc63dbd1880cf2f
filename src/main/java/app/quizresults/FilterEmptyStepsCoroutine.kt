package app.quizresults

import androidx.lifecycle.viewModelScope
import app.util.emitUnit
import kotlinx.coroutines.launch

// Moves back to the nearest previous step that is valid, or finishes when the first step is reached.
internal suspend fun QuizViewModel.filterEmptyStepsAndMoveBackward(index: Int) {
    if (index == 0) {
        finishChannel.emitUnit()
    } else {
        val step = index - 1
        // Step index is one below the given index, so it is never negative; invalid steps recurse
        // further back.
        if (steps.value[step].isValid(isInitialLaunch)) {
            currentStepIndex.value = step
            updateContinueButtonVisibility()
        } else {
            // Each skipped invalid step launches a new coroutine rather than recursing directly.
            viewModelScope.launch {
                filterEmptyStepsAndMoveBackward(step)
            }
        }
    }
}
