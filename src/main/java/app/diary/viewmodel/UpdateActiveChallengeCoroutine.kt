/*
 * Refreshes the active challenge card. It reads the current challenge, gets the course's next
 * lesson id, loads that lesson (fetching it once if reading fails) and publishes the card state.
 * No challenge or no lesson sets the card to null; other errors leave the previous state in place,
 * while cancellation propagates.
 */
package app.diary.viewmodel

import app.dashboard.cards.ActiveChallengeCardState
import app.model5.UnitResult
import kotlinx.coroutines.CancellationException
import learn.FetchLessonUseCase
import learn.GetLessonUseCase

internal suspend fun updateActiveChallenge(viewModel: DiaryViewModel) {
    try {
        val currentChallenge = viewModel.getCurrentChallengeUseCase.execute()
        if (currentChallenge == null) {
            viewModel.activeChallengeState.value = null
            return
        }
        val info = viewModel.fetchCourseInfoUseCase.execute(
            courseId = currentChallenge.courseId
        )
        val nextLessonId = info.nextLessonId
        // Any Exception on the first read triggers a single fetch and retry; an exception from the
        // fetch or the retry goes to the outer catch, which keeps the old state.
        val lesson = try {
            viewModel.getLessonUseCase.execute(
                params = GetLessonUseCase.Params(
                    courseId = currentChallenge.courseId,
                    lessonId = nextLessonId
                )
            )
        } catch (e: Exception) {
            // The lesson could not be read: fetch it, then read it again
            val result = viewModel.fetchLessonUseCase.execute(
                params = FetchLessonUseCase.FetchLessonParams(
                    courseId = currentChallenge.courseId,
                    lessonId = nextLessonId
                )
            )
            if (result is UnitResult.Success) {
                viewModel.getLessonUseCase.execute(
                    params = GetLessonUseCase.Params(
                        courseId = currentChallenge.courseId,
                        lessonId = nextLessonId
                    )
                )
            } else {
                // A fetch that is not Success yields null, which clears the card below.
                null
            }
        }
        if (lesson == null) {
            viewModel.activeChallengeState.value = null
            return
        }
        // The course id comes from the challenge, and the lesson id, title and image come from the
        // loaded lesson.
        viewModel.activeChallengeState.value = ActiveChallengeCardState(
            courseId = currentChallenge.courseId,
            lessonId = lesson.lesson.lessonId,
            lessonTitle = lesson.lesson.lessonTitle,
            lessonImage = lesson.lesson.lessonImage
        )
    } catch (e: CancellationException) {
        // Do not ignore
        throw e
    } catch (e: Throwable) {
        // Other failures leave the current state unchanged
    }
}
