/*
 * Note for a course; sortOrder sets its position and note may be null.
 */
package app.ingredients.model

class QuariRixNote(
    val sortOrder: Int,
    val id: String,
    val courseId: String,
    val description: String,
    val note: String?,
)
