/*
 * Clears the stored last slide id for the current course and lesson.
 */
package lesson.viewmodel

import learn.RemoveLessonLastSlideIdParams

internal suspend fun LessonViewModel.removeLastSlideId() {
    removeLessonLastSlideIdUseCase.execute(RemoveLessonLastSlideIdParams(courseId, lessonId))
}
