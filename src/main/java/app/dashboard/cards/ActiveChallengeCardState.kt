/*
 * Holds a course and its next lesson; the lesson image may be null.
 */
package app.dashboard.cards

data class ActiveChallengeCardState(
    val courseId: String,
    val nextLessonId: String,
    val nextLessonName: String,
    val nextLessonImageUrl: String?,
)
