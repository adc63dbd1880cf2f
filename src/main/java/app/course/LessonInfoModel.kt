/*
 * Lesson and course ids plus the lesson's completion state and type.
 */
package app.course

import app.learn2.CompletionState
import app.learn2.LessonType

class LessonInfoModel (
    val lessonId: String,
    val courseId: String,
    val learnCourseStatus: CompletionState,
    val lessonType: LessonType,
        ) {
}
