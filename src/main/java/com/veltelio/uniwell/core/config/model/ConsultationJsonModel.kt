/*
 * Holds five required integer ids parsed from a JSON object with snake_case keys: a coach pack id,
 * a product group id, and coach ids labelled first, second and third timezone.
 */
package com.veltelio.uniwell.core.config.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConsultationJsonModel(
    @Json(name = "coach_pack_id") val coachPackId: Int,
    @Json(name = "product_group_id") val productGroupId: Int,
    @Json(name = "first_timezone_coach_id") val firstTimezoneCoachId: Int,
    @Json(name = "second_timezone_coach_id") val secondTimezoneCoachId: Int,
    @Json(name = "third_timezone_coach_id") val thirdTimezoneCoachId: Int,
)
