/*
 * Moshi reads every field as required. The JSON key photoURL fills imgUrl.
 */
package com.veltelio.uniwell.core.config.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A coach offered for 1:1 consultations, from remote config.
 */
@JsonClass(generateAdapter = true)
data class ConsultationCoachJsonModel(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "photoURL") val imgUrl: String,
    @Json(name = "gender") val gender: Gender
) {
    /**
     * Unknown has no JSON name, so Moshi maps it from the literal string "Unknown".
     */
    enum class Gender {
        @Json(name = "male") Male,
        @Json(name = "female") Female,
        Unknown
    }
}
