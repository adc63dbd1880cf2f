/*
 * Identifies the course and lesson to record as last opened.
 */
package learn

class SaveLastOpenedLessonIdParams(
    val courseId: String,
    val lessonId: String
)
