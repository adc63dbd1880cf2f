/*
 * Holds one answer group of a quiz step, read by a generated Moshi adapter. The JSON keys
 * titleTranslationKey, values and renderType land in titleResId, items and renderingType.
 */
package com.veltelio.uniwell.data.api.models.quiz

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A group of answers inside a quiz step and how it is drawn.
 */
@JsonClass(generateAdapter = true)
data class StepGroupApiModel(
    @Json(name = "type") val type: StepGroupKind?,
    @Json(name = "titleTranslationKey") val titleResId: String?,
    @Json(name = "values") val items: List<StepGroupItemApiModel>,
    @Json(name = "renderType") val renderingType: StepGroupType
) {
    /**
     * type is nullable, so a group without this key has no kind rather than Default.
     */
    enum class StepGroupKind {
        @Json(name = "default") Default,
        @Json(name = "restriction_set") RestrictionSet,
        @Json(name = "restriction") Restriction,
        @Json(name = "ready_to_eat") ReadyToEat,
        Unknown
    }

    enum class StepGroupType {
        @Json(name = "text") Text,
        @Json(name = "card") Card,
        @Json(name = "divider") Divider,
        Unknown
    }
}
