/*
 * Holds the feedback sheet's rating state and its one-shot result and error events. Each public
 * method launches a command object in viewModelScope, and the command writes back into the
 * internal flows.
 */
package lesson.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import learn.RateLessonUseCase
import app.util.createEventFlow

class GaldaRaFeedbackViewModel(
    val rateLessonUseCase: RateLessonUseCase,
) : ViewModel() {

    /**
     * Stays -1 until changeRating emits a chosen rating.
     */
    internal val ratingMutableFlow = MutableStateFlow(-1)
    val ratingFlow: StateFlow<Int> = ratingMutableFlow.asStateFlow()

    /**
     * resultState and errorState are filled only by the submit command and read through their
     * flows.
     */
    internal val resultState = createEventFlow<Int>()
    val resultFlow: Flow<Int> = resultState.receiveAsFlow()

    internal val errorState = createEventFlow<Boolean>()
    val errorFlow: Flow<Boolean> = errorState.receiveAsFlow()

    fun changeRating(rating: Int) {
        viewModelScope.launch { GaldaRaFeedbackRatingChange(this@GaldaRaFeedbackViewModel, rating)() }
    }

    fun submitRating(courseId: String, lessonId: String, rating: Int) {
        // The arguments go on in order, so courseId fills the command's lessonId.
        viewModelScope.launch { GaldaRaFeedbackRatingSubmit(this@GaldaRaFeedbackViewModel, courseId, lessonId, rating)() }
    }
}
