/*
 * Describes a profile update request in which every property is optional and defaults to null, so
 * only the fields being changed need values.
 */
package com.veltelio.uniwell.data.api.models.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UpdateProfileApiModel(
    @Json(name = "name") val name: String? = null,
    @Json(name = "measurementUnit") val measurementUnit: String? = null,
    @Json(name = "mealPlan") val logWeightRecord: LogWeightRecord? = null,
    @Json(name = "reminders") val reminders: List<Reminder>? = null,
    @Json(name = "eatingGroupId") val eatingGroupId: Int? = null,
    @Json(name = "locale") val locale: String? = null
) {
    /**
     * The JSON key date fills timestamp, and neither field has a default, so both must be present.
     */
    @JsonClass(generateAdapter = true)
    class LogWeightRecord(
        @Json(name = "date") val timestamp: String,
        @Json(name = "currentWeight") val currentWeight: Float
    )

    /**
     * reminderId and isEnabled are required, while days and time default to null.
     */
    @JsonClass(generateAdapter = true)
    class Reminder(
        @Json(name = "reminderId") val id: String,
        @Json(name = "isEnabled") val isEnabled: Boolean,
        @Json(name = "days") val days: List<Int>? = null,
        @Json(name = "time") val time: String? = null,
    )
}
