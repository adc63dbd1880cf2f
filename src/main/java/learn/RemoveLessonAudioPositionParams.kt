/*
 * Identifies the course and lesson whose audio position is targeted.
 */
package learn

class RemoveLessonAudioPositionParams(
    val courseId: String,
    val lessonId: String
)
