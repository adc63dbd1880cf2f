/*
 * Holds nullable position, total lesson count and next or previous lesson ids for one lessonId.
 */
package app.model.entity

data class LessonExtendedEntity(
    val id: String,
    val lessonId: String,
    val position: Int?,
    val totalLessons: Int?,
    val nextLessonId: String?,
    val prevLessonId: String?
)
