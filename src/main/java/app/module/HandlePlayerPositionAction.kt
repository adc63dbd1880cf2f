/*
 * Takes start and end positions in milliseconds. It always removes the lesson's last slide id
 * first. Equal positions then remove the saved audio position; otherwise the start position is
 * saved, and the elapsed whole seconds pick a signal. Exactly 20 seconds sends LessonSourceArgs to
 * durationFlowSource, and exactly 5 seconds emits Unit on stateFlowSource.
 */
package app.module

import app.lesson.LessonSourceArgs
import app.util.emitUnit
import java.util.concurrent.TimeUnit
import learn.RemoveLessonAudioPositionParams
import learn.RemoveLessonLastSlideIdParams
import learn.SaveLessonAudioPositionUseCase
import app.lesson.PlayerState

internal class HandlePlayerPositionAction(
    private val manager: AudioPlayerManager,
    private val startPosition: Long,
    private val endPosition: Long
) {

    suspend operator fun invoke() {
        manager.removeLessonLastSlideIdUseCase.execute(
            RemoveLessonLastSlideIdParams(manager.courseId, manager.lessonId)
        )

        // Equal start and end positions remove the stored audio position instead of saving one.
        if (startPosition == endPosition) manager.removeLessonAudioPositionUseCase.execute(
            RemoveLessonAudioPositionParams(manager.courseId, manager.lessonId)
        )
        else {
            manager.saveLessonAudioPositionUseCase.execute(
                SaveLessonAudioPositionUseCase.SaveLessonAudioPositionParams(manager.courseId, manager.lessonId, startPosition)
            )

            // Lesson was consumed
            when ((endPosition - startPosition) / TimeUnit.SECONDS.toMillis(1L)) {
                // Integer division truncates the elapsed time: start 10000 and end 30400 give
                // 20400 / 1000 = 20, which enters this branch, while 19999 ms gives 19 and matches
                // neither branch.
                CONSUMED_LESSON_TIME_SECS -> {
                    // An empty course or lesson id skips the signal, although the position has
                    // already been saved.
                    if (manager.courseId.isEmpty() || manager.lessonId.isEmpty()) return

                    manager.durationFlowSource.send(
                        LessonSourceArgs(manager.courseId, manager.lessonId, manager.lessonSource)
                    )
                }

                // RESHOW FEEDBACK
                REOPEN_FEEDBACK_WINDOW_DURATION_SECS -> when (manager.playerState) {
                    // With the rate screen open no signal is sent; every other state emits Unit.
                    PlayerState.OPEN_RATE -> Unit
                    PlayerState.NOT_OPEN, PlayerState.OPEN_FEEDBACK, PlayerState.CLOSED -> {
                        manager.stateFlowSource.emitUnit()
                    }
                }
            }
        }
    }

    companion object {
        private const val CONSUMED_LESSON_TIME_SECS: Long = 20L
        private const val REOPEN_FEEDBACK_WINDOW_DURATION_SECS: Long = 5L
    }
}
