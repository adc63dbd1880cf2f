/*
 * Stores the id of the slide now shown, read from slidesState, for the current course and lesson.
 */
package lesson.viewmodel

import app.lesson.LessonViewState
import learn.SaveLessonSlideIdUseCase.SaveLessonSlideIdParams

/**
 * Does nothing unless slidesState holds a LessonViewState.Lesson; any other state, or null, is
 * skipped.
 */
internal suspend fun LessonViewModel.saveCurrentLessonSlideId() {
    (slidesState.value as? LessonViewState.Lesson)?.let { previousState ->
        saveLessonSlideIdUseCase.execute(
            SaveLessonSlideIdParams(
                courseId,
                lessonId,
                previousState.currentSlide.id,
            ),
        )
    }
}
