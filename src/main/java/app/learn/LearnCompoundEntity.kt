/*
 * Immutable row combining a learn group item with an optional PairedRefs and optional course
 * progress; either optional part may be null.
 */
package app.learn

import app.model.entity.LearnGroupItemEntity
import app.model.entity.LearnItemProgress
import refs.PairedRefs

data class LearnCompoundEntity(
    val learnGroupEntity: LearnGroupItemEntity,
    val articleEntity: PairedRefs?,
    val courseEntity: LearnItemProgress?
)
