/*
 * Moves the lesson screen to another lesson in the same course. It clears that lesson's saved
 * audio position, stores the slide to open, then sends LessonSelfActionArgs on surveyChannel.
 */
package lesson.viewmodel

import app.galdara.LessonSelfActionArgs
import com.veltelio.uniwell.analytics.event.LessonSource
import learn.RemoveLessonAudioPositionParams
import learn.SaveLessonSlideIdUseCase.SaveLessonSlideIdParams

internal suspend fun LessonViewModel.openAnotherLesson(
    newLessonId: String,
    newSlideId: String,
) {
    // Keyed by newLessonId rather than the current lessonId, so only the new lesson's saved audio
    // position is cleared.
    removeLessonAudioPositionUseCase.execute(RemoveLessonAudioPositionParams(courseId, newLessonId))
    saveLessonSlideIdUseCase.execute(
        SaveLessonSlideIdParams(
            courseId,
            newLessonId,
            newSlideId,
        ),
    )
    surveyChannel.send(LessonSelfActionArgs(LessonSource.Learn, courseId, newLessonId, true))
}
