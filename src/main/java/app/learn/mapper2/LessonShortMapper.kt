package app.learn.mapper2

import units.UnitSystemManager
import mapping.Mapper
import app.learn2.LessonShort
import app.model5.Amount
import com.veltelio.uniwell.data.api.models.learn.courses.LessonShortApiModel

/**
 * Maps a short lesson from the API, with the "icon" media entry as its cover, or null when absent.
 */
class LessonShortMapper(
    private val unitSystemManager: UnitSystemManager,
) : Mapper<LessonShortApiModel, LessonShort>() {
    /**
     * Duration is in seconds and tagged with the current unit system; completed means progress
     * equal to 100.
     */
    override fun map(from: LessonShortApiModel): LessonShort {
        return LessonShort(
            id = from.id,
            coverUrl = from.media["icon"],
            title = from.title,
            duration = Amount(
                unit = Amount.AmountUnit.Duration,
                system = unitSystemManager.unitSystem,
                value = from.durationSeconds
            ),
            completed = from.progress == 100,
            completion = from.progress,
            courseId = from.courseId
        )
    }
}
