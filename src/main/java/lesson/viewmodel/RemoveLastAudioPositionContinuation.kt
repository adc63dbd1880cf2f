/*
 * Clears the saved audio position for the view model's current course and lesson.
 */
package lesson.viewmodel

import learn.RemoveLessonAudioPositionParams

internal suspend fun LessonViewModel.removeLastAudioPosition() {
    removeLessonAudioPositionUseCase.execute(RemoveLessonAudioPositionParams(courseId, lessonId))
}
