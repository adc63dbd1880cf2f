/*
 * Saves the lesson type for the current course, always as LessonType.Text, whatever lesson is
 * shown.
 */
package lesson.viewmodel

import app.learn2.LessonType
import learn.SaveLessonTypeUseCase.SaveLessonTypeParams

internal suspend fun LessonViewModel.saveLessonType() {
    saveLessonTypeUseCase.execute(SaveLessonTypeParams(courseId = courseId, lessonType = LessonType.Text))
}
