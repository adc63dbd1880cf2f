/*
 * Moves the lesson state back one slide. slideNumber must be at least 1, because index -1 would
 * throw.
 */
package lesson.viewmodel

import app.lesson.LessonViewState

internal fun LessonViewModel.onPreviousSlide(
    state: LessonViewState.Lesson,
) {
    val newSlideNumber = state.slideNumber - 1
    val newSlide = state.slides[newSlideNumber]
    slidesState.value = state.copy(
        currentSlide = newSlide,
        slideNumber = newSlideNumber
    )
}
