/*
 * Builds a LearnCourseInfo from a stored course together with its sections. The sections are
 * ordered by their order field, and each one is passed to LessonEntityMapper. Progress becomes a
 * whole percentage, and null view counts or descriptions get defaults.
 */
package app.learn.mapper2

import mapping.Mapper
import app.learn.CourseWithSections
import app.learn.SectionWithSummary
import app.learn2.LearnCourseInfo
import app.mapper2.toCompletionState

class CourseEntityMapper(private val lessonMapper: LessonEntityMapper) :
    Mapper<CourseWithSections, LearnCourseInfo>() {
    override fun map(from: CourseWithSections): LearnCourseInfo {
        // A CourseWithSections whose course is null throws here, so callers must supply one.
        val course = from.course!!
        // Progress truncates toward zero: 3 of 4 gives 75 and 1 of 3 gives 33. 0 of 0 gives 0
        // because NaN converts to 0.
        return LearnCourseInfo(
            courseId = course.id,
            type = course.type,
            courseCoverUrl = course.coverUrl,
            sharingImageUrl = course.shareImageUrl,
            courseProgress = ((course.progressCompleted.toFloat() / course.progressTotal.toFloat()) * 100).toInt(),
            courseTitle = course.title,
            courseDescription = course.description.orEmpty(),
            lessons = from.sections.sortedWith(CourseLessonOrderComparator())
                .map(lessonMapper::map),
            statusLearn = course.status.toCompletionState(),
            viewsCount = course.viewsCount ?: 0,
            nextLessonId = course.nextLessonId,
            audioSupported = course.audioSupported,
        )
    }

    /**
     * Sorts ascending by entity.order. sortedWith is stable, so sections with equal order keep
     * their stored sequence.
     */
    private class CourseLessonOrderComparator : Comparator<SectionWithSummary> {
        override fun compare(first: SectionWithSummary, second: SectionWithSummary): Int =
            compareValues(first.entity.order, second.entity.order)
    }
}
