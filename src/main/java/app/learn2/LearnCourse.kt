/*
 * Describes one course as a LearnItem by overriding imageUrl and title, and adds the next lesson,
 * progress, completion state, view count and audio support.
 */
package app.learn2

import app.learn.LearnItem

data class LearnCourse(
    val courseId: String,
    val nextLessonId: String,
    override val imageUrl: String?,
    override val title: String,
    val isChallenge: Boolean,
    val learnCourseStatus: CompletionState,
    val progress: Int,
    val viewsCount: Int,
    val isAudioSupported: Boolean,
) : LearnItem
