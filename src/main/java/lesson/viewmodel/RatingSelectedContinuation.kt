/*
 * Submits a lesson rating, forwards low ratings to sendAnswerChannel and tracks the rating in
 * analytics. A failure at any step shows a network error.
 */
package lesson.viewmodel

import com.veltelio.uniwell.R

import com.veltelio.uniwell.analytics.event.Event
import learn.RateLessonUseCase

internal suspend fun LessonViewModel.onRatingSelected(
    rating: Int,
) {
    runCatching {
        rateLessonUseCase.execute(RateLessonUseCase.Params(courseId, lessonId, rating))
        when {
            // Only ratings below 5 are forwarded: 4 is sent, 5 is not.
            rating < 5 -> sendAnswerChannel.send(rating)
        }
        analytics.track(
            Event.LessonRated, mapOf(
                "courseID" to courseId,
                "lessonID" to lessonId,
                "rating" to rating,
            )
        )
    }.onFailure {
        showLessonError(R.string.message_error_network)
    }
}
