/*
 * Groups the course id, lesson id and analytics LessonSource into one argument object.
 */
package app.lesson

import com.veltelio.uniwell.analytics.event.LessonSource

class LessonSourceArgs(
    val courseId: String,
    val lessonId: String,
    val source: LessonSource,
)
