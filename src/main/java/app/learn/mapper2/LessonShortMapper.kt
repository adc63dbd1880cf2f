/*
 * Maps a lesson summary from the API to LessonShort. The image comes from the icon entry of the
 * media map, which is null when that key is missing.
 */
package app.learn.mapper2

import units.UnitSystemManager
import mapping.Mapper
import app.learn2.LessonShort
import app.model5.Amount
import com.veltelio.uniwell.data.api.models.learn.courses.LessonShortApiModel

class LessonShortMapper(
    private val unitSystemManager: UnitSystemManager,
) : Mapper<LessonShortApiModel, LessonShort>() {
    override fun map(from: LessonShortApiModel): LessonShort {
        // Duration seconds become a float Amount in the current unit system. Only a progress of
        // exactly 100 counts as completed.
        return LessonShort(
            lessonId = from.id,
            lessonImageUrl = from.media["icon"],
            lessonTitle = from.title,
            lessonDuration = Amount(
                unit = Amount.AmountUnit.Duration,
                unitSystem = unitSystemManager.unitSystem,
                value = from.durationSeconds.toFloat()
            ),
            isCompleted = from.progress == 100,
            progress = from.progress,
            courseId = from.courseId
        )
    }
}
