/*
 * Closed set of states for a lesson: a cached copy, a share request, idle, download progress,
 * completed or failed.
 */
package lesson.state

import app.learn2.Lesson
import com.veltelio.uniwell.analytics.event.LessonSource
import com.veltelio.uniwell.presentation.course.lesson.models.SharingModel

sealed class LessonState {
    /**
     * Holds the cache url, a lesson that may be null, when it was cached and whether it is
     * complete.
     */
    class CachedLesson(
        val urlCachedLesson: String,
        val lesson: Lesson?,
        val cachedAt: Long,
        val complete: Boolean,
    ) : LessonState()
    class ShareLesson(
        val lesson: Lesson?,
        val source: LessonSource,
        val sharingModel: SharingModel?,
    ) : LessonState()

    object Idle : LessonState()

    /**
     * Nothing here checks the range of progress.
     */
    class Downloading(val progress: Float) : LessonState()

    object Completed : LessonState()

    object Failed : LessonState()
}
