/*
 * Holds one access record: a required type plus an optional expiry string, entity id and source.
 */
package com.veltelio.uniwell.feature.productAccess.data.model

import com.squareup.moshi.JsonClass
/**
 * One product access as the backend sends it.
 */
@JsonClass(generateAdapter = true)
data class ProductAccessApiModel(
    val type: Type,
    val expiresAt: String? = null,
    val entityId: Int? = null,
    val source: Source? = null,
) {
    enum class Type {
        MealPlan, Workout, WorkoutChallenge, Guide, Coach, UpsellPack, FreeApp, Consultations, Unknown
    }

    enum class Source { Admin, Free, Promo, Unknown }
}
