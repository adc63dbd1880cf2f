/*
 * Clears the loading flag, then reloads the quiz in a new viewModelScope coroutine.
 */
package app.quizresults

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal suspend fun QuizViewModel.retryClicked() {
    loading.value = false
    viewModelScope.launch {
        fetchQuiz()
    }
}
