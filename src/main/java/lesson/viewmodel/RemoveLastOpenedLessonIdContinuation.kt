/*
 * Clears the stored last-opened lesson id, passing only the given lessonId and no course id.
 */
package lesson.viewmodel

import learn.RemoveLastOpenedLessonIdUseCase

internal suspend fun LessonViewModel.removeLastOpenedLessonId(lessonId: String) {
    removeLastOpenedLessonIdUseCase.execute(RemoveLastOpenedLessonIdUseCase.Params(lessonId))
}
