package app.learn2

import app.model5.Amount

/**
 * courseId, position and totalLessons are nullable, so a lesson can exist without course
 * placement; galdaRa is null when no audio exists.
 */
data class Lesson(
    val courseId: String?,
    val lessonId: String,
    val lessonImage: String?,
    val lessonTitle: String,
    val lessonDuration: Amount,
    val isCompleted: Boolean,
    val progress: Int,
    val rating: Int,
    val galdaRa: GaldaRa?,
    val nextLesson: LessonShortInfo?,
    val prevLesson: LessonShortInfo?,
    val position: Int?,
    val totalLessons: Int?,
    val playbackSpeed: Float = 1F,
) {
    data class LessonShortInfo(
        val lessonId: String,
        val courseId: String,
    )
}
