/*
 * Identifies the course and lesson whose last slide id is targeted.
 */
package learn

class RemoveLessonLastSlideIdParams(
    val courseId: String,
    val lessonId: String
)
