/*
 * Immutable pairing of a lesson entity with its short summary, compared by reference rather than
 * by content.
 */
package app.learn

import app.model.entity.LessonChangingEntity
import app.model.entity.LessonShortEntity

class SectionWithSummary(
    val entity: LessonChangingEntity,
    val short: LessonShortEntity
)
