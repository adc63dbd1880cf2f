/*
 * Starts a lesson session using the view model's current course and lesson ids.
 */
package lesson.viewmodel

internal suspend fun LessonViewModel.startLesson() {
    startLessonSession(courseId, lessonId)
}
