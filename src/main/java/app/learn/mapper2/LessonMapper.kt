/*
 * Assembles a LessonDetails from a LearnPageState. Lesson fields come from its summary and entity,
 * and optional audio comes from the selected article. The neighbouring lesson links and group
 * position come from the selection. Slides are sorted by order and then mapped one at a time
 * through SlideMapper.
 */
package app.learn.mapper2

import units.UnitSystemManager
import mapping.Mapper
import app.learn.LearnPageState
import app.model.entity.SlideEntity
import app.learn2.GaldaRa
import app.learn2.Lesson
import app.learn2.LessonDetails
import app.model5.Amount

class LessonMapper(
    private val unitSystemManager: UnitSystemManager,
    private val slidesMapper: SlideMapper,
    private val audioTimingApiMapper: AudioTimingMapper,
    private val lessonSortInfoEntityMapper: LessonSortInfoMapper,
) : Mapper<LearnPageState, LessonDetails>() {
    override fun map(from: LearnPageState): LessonDetails {
        val audioUrl = from.selection.article?.entity?.audioUrl
        val audioImage = from.selection.article?.entity?.coverUrl
        // A missing article, progress entity or timings list leaves this null rather than empty.
        val audioTimings = from.selection.article?.progressEntity?.timings?.map(audioTimingApiMapper::map)
        // Audio is attached only when the URL, cover and timings are all present. If any of them
        // is null, galdaRa is null. The mapped timings are copied into an ArrayList.
        val audio = if (audioUrl != null && audioImage != null && audioTimings != null) {
            GaldaRa(audioUrl = audioUrl, coverUrl = audioImage, timings = ArrayList(audioTimings))
        } else {
            null
        }
        // rating defaults to 0 when absent, and isCompleted again requires progress of exactly
        // 100.
        return LessonDetails(
            lesson = Lesson(
                courseId = from.entity.courseId,
                lessonId = from.summary.id,
                lessonImage = from.summary.imageUrl,
                lessonTitle = from.summary.title,
                lessonDuration = Amount(
                    unit = Amount.AmountUnit.Duration,
                    unitSystem = unitSystemManager.unitSystem,
                    value = from.summary.durationSeconds.toFloat()
                ),
                isCompleted = from.entity.progress == 100,
                progress = from.entity.progress,
                rating = from.entity.rating ?: 0,
                galdaRa = audio,
                nextLesson = from.selection.startItem?.let(lessonSortInfoEntityMapper::map),
                prevLesson = from.selection.endItem?.let(lessonSortInfoEntityMapper::map),
                position = from.selection.group.position,
                totalLessons = from.selection.group.totalLessons,
            ),
            slides = from.items
                .sortedWith(LessonSlideOrderComparator())
                .map { slidesMapper.map((it)) },
        )
    }

    /**
     * Orders slides ascending by their order value. The stable sort keeps slides with equal order
     * in their input sequence.
     */
    private class LessonSlideOrderComparator : Comparator<SlideEntity> {
        override fun compare(first: SlideEntity, second: SlideEntity): Int {
            return compareValues(first.order, second.order)
        }
    }
}
