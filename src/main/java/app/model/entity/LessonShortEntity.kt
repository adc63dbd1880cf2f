/*
 * Value-compared lesson summary with title, optional image and a duration held as whole seconds.
 */
package app.model.entity

data class LessonShortEntity(
    val id: String,
    val title: String,
    val imageUrl: String?,
    val durationSeconds: Int
)
