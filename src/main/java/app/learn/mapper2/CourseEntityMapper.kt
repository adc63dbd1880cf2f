package app.learn.mapper2

import mapping.Mapper
import app.learn.CourseWithSections
import app.learn.SectionWithSummary
import app.learn2.LearnCourseInfo
import completion.toCompletionState

/**
 * Maps a stored course with its sections, keeping the stored type rather than a fixed one.
 */
class CourseEntityMapper(private val lessonMapper: LessonEntityMapper) :
    Mapper<CourseWithSections, LearnCourseInfo>() {
    override fun map(from: CourseWithSections): LearnCourseInfo {
        // Completed uses the same truncated percent as the API mapper, so 2 of 3 gives 66; a zero
        // total gives 0.
        return LearnCourseInfo(
            id = from.entity.id,
            type = from.entity.type,
            coverUrl = from.entity.coverUrl,
            sharingImage = from.entity.sharingImageUrl,
            completed = ((from.entity.completed.toFloat() / from.entity.total.toFloat()) * 100).toInt(),
            title = from.entity.title,
            description = from.entity.description.orEmpty(),
            lessonsShort = from.sections.sortedWith(CourseLessonOrderComparator())
                .map(lessonMapper::map),
            completion = from.entity.status.toCompletionState(),
            viewsCount = from.entity.viewsCount ?: 0,
            nextLessonId = from.entity.nextLessonId,
            audioSupported = from.entity.audioSupported,
        )
    }

    /**
     * Sorts sections by their order field ascending; compareValues puts a null order before any
     * value.
     */
    private class CourseLessonOrderComparator : Comparator<SectionWithSummary> {
        override fun compare(first: SectionWithSummary, second: SectionWithSummary): Int =
            compareValues(first.entity.order, second.entity.order)
    }
}
