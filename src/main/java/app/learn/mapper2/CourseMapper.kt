/*
 * Builds a LearnCourseInfo from the course API model. Unlike CourseEntityMapper, it does not
 * re-sort the lessons: they go through LessonShortMapper in the order the API returns them, and a
 * null list becomes empty.
 */
package app.learn.mapper2

import mapping.Mapper
import app.learn2.LearnCourseInfo
import app.mapper2.toCompletionState
import app.mapper2.toCompletionStatus
import com.veltelio.uniwell.data.api.models.learn.courses.LearnCourseApiModel

class CourseMapper(
    private val lessonMapper: LessonShortMapper
) : Mapper<LearnCourseApiModel, LearnCourseInfo>() {
    override fun map(from: LearnCourseApiModel): LearnCourseInfo {
        // type is fixed to COURSE. The cover and share image URLs are read from the media map by
        // key and are null when that key is absent. Progress uses the same truncating percentage,
        // so 2 of 5 gives 40.
        return LearnCourseInfo(
            courseId = from.id,
            type = "COURSE",
            courseCoverUrl = from.media["cover"],
            sharingImageUrl = from.media["shareImage"],
            courseProgress = ((from.progress.completed.toFloat() / from.progress.total.toFloat()) * 100).toInt(),
            courseTitle = from.title,
            courseDescription = from.description.orEmpty(),
            lessons = from.lessons.orEmpty().map(lessonMapper::map),
            statusLearn = from.status.toCompletionStatus().toCompletionState(),
            nextLessonId = from.progress.nextLessonId,
            viewsCount = from.views ?: 0,
            audioSupported = from.audioSupported ?: false,
        )
    }
}
