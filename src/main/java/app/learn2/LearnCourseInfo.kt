/*
 * Holds a course's full detail in one value: cover and sharing images, title and description,
 * progress, completion state and next lesson. Its lessons are summarised as LessonShort entries.
 */
package app.learn2

data class LearnCourseInfo(
    val courseId: String,
    val type: String,
    val courseCoverUrl: String?,
    val sharingImageUrl: String?,
    val courseProgress: Int,
    val courseTitle: String,
    val courseDescription: String,
    val lessons: List<LessonShort>,
    val statusLearn: CompletionState,
    val nextLessonId: String,
    val viewsCount: Int,
    val audioSupported: Boolean,
)
