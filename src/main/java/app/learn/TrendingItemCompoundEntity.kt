/*
 * Same shape as LearnCompoundEntity but built on LearnGroupEntity instead of LearnGroupItemEntity;
 * both article and course may be null.
 */
package app.learn

import app.model.entity.LearnItemProgress
import app.model.entity.LearnGroupEntity
import refs.PairedRefs

data class TrendingItemCompoundEntity(
    val learnGroupEntity: LearnGroupEntity,
    val articleEntity: PairedRefs?,
    val courseEntity: LearnItemProgress?
)
