/*
 * Value-compared pair of lesson and course ids.
 */
package app.model.entity

data class LessonShortInfoEntity(
    val lessonId: String,
    val courseId: String
)
