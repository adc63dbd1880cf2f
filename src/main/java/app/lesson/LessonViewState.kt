/*
 * Models the lesson screen as idle, completed or showing slides at a position.
 */
package app.lesson

import com.veltelio.uniwell.presentation.course.lesson.models.SharingModel

sealed class LessonViewState {
    object Idle : LessonViewState()
    data class Completed(
        val sharingModel: SharingModel? = null
    ) : LessonViewState()

    data class Lesson(
        val currentSlide: Slide,
        val slides: List<Slide>,
        val slideNumber: Int,
    ) : LessonViewState() {
        /**
         * slideNumber is compared as a zero-based index: with 3 slides, lastIndex is 2, so
         * slideNumber 2 is last.
         */
        val isLastSlide
            get() = slideNumber == slides.lastIndex
    }
}
