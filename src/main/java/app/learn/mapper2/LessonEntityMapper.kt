package app.learn.mapper2

import units.UnitSystemManager
import mapping.Mapper
import app.learn.SectionWithSummary
import app.learn2.LessonShort
import app.model5.Amount

/**
 * Maps a stored section to a short lesson, matching the API short-lesson mapper field by field.
 */
class LessonEntityMapper(private val unitSystemManager: UnitSystemManager) :
    Mapper<SectionWithSummary, LessonShort>() {
    /**
     * Duration stays in seconds under the current unit system; completed only when progress equals
     * 100.
     */
    override fun map(from: SectionWithSummary): LessonShort {
        return LessonShort(
            id = from.summary.id,
            coverUrl = from.summary.imageUrl,
            title = from.summary.title,
            duration = Amount(
                unit = Amount.AmountUnit.Duration,
                system = unitSystemManager.unitSystem,
                value = from.summary.durationSeconds,
            ),
            completed = from.entity.progress == 100,
            completion = from.entity.progress,
            courseId = from.entity.courseId,
        )
    }
}
