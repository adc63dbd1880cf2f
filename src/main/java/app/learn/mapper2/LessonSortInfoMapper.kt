/*
 * Reduces a stored lesson info entity to the course id and lesson id pair that LessonMapper uses
 * for a lesson's next and previous links.
 */
package app.learn.mapper2

import mapping.Mapper
import app.learn2.Lesson
import app.model.entity.LessonShortInfoEntity

class LessonSortInfoMapper : Mapper<LessonShortInfoEntity, Lesson.LessonShortInfo>() {
    override fun map(from: LessonShortInfoEntity): Lesson.LessonShortInfo {
        return Lesson.LessonShortInfo(
            courseId = from.courseId,
            lessonId = from.lessonId
        )
    }
}
