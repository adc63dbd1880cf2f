/*
 * Carries one selectable answer of a step group. Only systemName is required, while the display
 * texts, translation keys, icon, action, media map and extra data may each be absent or null.
 */
package com.veltelio.uniwell.data.api.models.quiz

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One answer of a quiz step group.
 */
@JsonClass(generateAdapter = true)
data class StepGroupItemApiModel(
    @Json(name = "systemName") val systemName: String,
    @Json(name = "title") val title: String?,
    @Json(name = "subTitle") val subTitle: String?,
    @Json(name = "titleTranslationKey") val titleTranslationKey: String?,
    @Json(name = "subTitleTranslationKey") val subTitleTranslationKey: String?,
    @Json(name = "iconType") val iconType: IconType?,
    @Json(name = "action") val action: ActionType?,
    @Json(name = "media") val media: Map<String, String>?,
    @Json(name = "extra") val extra: ExtraApiModel?
) {
    /**
     * Icons are matched by wire name, so "eat_late" gives EatLate and "soft_drink" gives
     * SoftDrink.
     */
    enum class IconType {
        @Json(name = "male") Male,
        @Json(name = "female") Female,
        @Json(name = "happy") Happy,
        @Json(name = "neutral") Neutral,
        @Json(name = "sad") Sad,
        @Json(name = "cocktail") Cocktail,
        @Json(name = "eat_late") EatLate,
        @Json(name = "ice_cream") IceCream,
        @Json(name = "salt") Salt,
        @Json(name = "soft_drink") SoftDrink,
        Unknown
    }

    /**
     * Only one action has a wire name, and an item with no "action" key gets null, not Unknown.
     */
    enum class ActionType {
        @Json(name = "unselect_all") UnselectAll,
        Unknown
    }
}
