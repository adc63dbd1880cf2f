/*
 * Holds a lesson's summary fields. courseId may be null, while lessonId is always required.
 */
package app.learn2

import app.model5.Amount

data class LessonShort(
    val courseId: String?,
    val lessonId: String,
    val lessonImageUrl: String?,
    val lessonTitle: String,
    val lessonDuration: Amount,
    val isCompleted: Boolean,
    val progress: Int,
)
