/*
 * Describes one reminder as the API sends it: its type, id (JSON key "reminderId"), title, enabled
 * flag, an optional time and day list, and its content entries.
 */
package com.veltelio.uniwell.data.api.models.reminders

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ReminderApiModel(
    @Json(name = "type") val type: ReminderType,
    @Json(name = "reminderId") val id: Int,
    @Json(name = "title") val title: String,
    @Json(name = "isEnabled") val isEnabled: Boolean,
    @Json(name = "time") val time: String?,
    @Json(name = "days") val days: List<Int>?,
    @Json(name = "content") val content: List<ReminderContentApiModel>
) {

    /**
     * Each constant carries a string exposed through getApiValue. How JSON text maps onto these
     * constants is decided by the enum adapter Moshi supplies.
     */
    enum class ReminderType(private val apiValue: String) {
        Unknown(""),
        Meal("MEAL"),
        Workout("WORKOUT"),
        Water("WATER");

        fun getApiValue(): String = apiValue

        companion object
    }
}
