/*
 * Joins a GaldaRaEntity with an optional GaldaRaTimingsEntity; callers must check progressEntity
 * for null.
 */
package app.learn

import app.model.entity.GaldaRaEntity
import app.model.entity.GaldaRaTimingsEntity

class ArticleCompoundEntity(
    val entity: GaldaRaEntity,
    val progressEntity: GaldaRaTimingsEntity?
)
