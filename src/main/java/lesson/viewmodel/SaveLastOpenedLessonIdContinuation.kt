/*
 * Records the last opened lesson for a course. Its parameters shadow the view model's own ids, so
 * callers can store any course and lesson pair.
 */
package lesson.viewmodel

import learn.SaveLastOpenedLessonIdParams

internal suspend fun LessonViewModel.saveLastOpenedLessonId(courseId: String, lessonId: String) {
    saveLastOpenedLessonIdUseCase.execute(
        SaveLastOpenedLessonIdParams(
            courseId = courseId,
            lessonId = lessonId,
        ),
    )
}
