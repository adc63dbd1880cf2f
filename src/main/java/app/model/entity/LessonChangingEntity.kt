/*
 * Value-compared record tying a lessonId to a courseId, with nullable rating, progress and order.
 */
package app.model.entity

data class LessonChangingEntity(
    val id: String,
    val lessonId: String,
    val courseId: String,
    val rating: Int?,
    val progress: Int,
    val order: Int
)
