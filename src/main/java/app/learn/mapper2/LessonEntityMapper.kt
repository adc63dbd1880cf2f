/*
 * Turns a stored section into a LessonShort. Display fields come from the section's short summary,
 * and progress and course id come from its entity.
 */
package app.learn.mapper2

import units.UnitSystemManager
import mapping.Mapper
import app.learn.SectionWithSummary
import app.learn2.LessonShort
import app.model5.Amount

class LessonEntityMapper(private val unitSystemManager: UnitSystemManager) :
    Mapper<SectionWithSummary, LessonShort>() {
    override fun map(from: SectionWithSummary): LessonShort {
        // Duration uses the unit system that is current when map runs. isCompleted is true only
        // when progress is exactly 100, so 99 stays incomplete.
        return LessonShort(
            lessonId = from.short.id,
            lessonImageUrl = from.short.imageUrl,
            lessonTitle = from.short.title,
            lessonDuration = Amount(
                unit = Amount.AmountUnit.Duration,
                unitSystem = unitSystemManager.unitSystem,
                value = from.short.durationSeconds.toFloat(),
            ),
            isCompleted = from.entity.progress == 100,
            progress = from.entity.progress,
            courseId = from.entity.courseId,
        )
    }
}
