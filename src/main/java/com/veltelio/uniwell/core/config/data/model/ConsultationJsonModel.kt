/*
 * Holds consultation IDs read from JSON: seven required Int IDs and two in-app IDs that default to
 * null when absent, with each @Json name giving the snake_case key used in place of the property
 * name.
 */
package com.veltelio.uniwell.core.config.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true makes Moshi use ConsultationJsonModelJsonAdapter for this class.
 */
@JsonClass(generateAdapter = true)
data class ConsultationJsonModel(
    @Json(name = "coach_pack_id")
    val coachPackId: Int,
    @Json(name = "coach_pack_per_minute_id")
    val coachPackPerMinuteId: Int,
    @Json(name = "product_group_id")
    val productGroupId: Int,
    @Json(name = "special_offer_product_group_id")
    val specialOfferProductGroupId: Int,
    @Json(name = "first_timezone_coach_id")
    val firstTimezoneCoachId: Int,
    @Json(name = "second_timezone_coach_id")
    val secondTimezoneCoachId: Int,
    @Json(name = "third_timezone_coach_id")
    val thirdTimezoneCoachId: Int,

    // In-app IDs
    @Json(name = "in_app_product_group_id")
    val inAppProductGroupId: Int? = null,
    @Json(name = "in_app_special_offer_product_group_id")
    val inAppSpecialOfferProductGroupId: Int? = null
)
