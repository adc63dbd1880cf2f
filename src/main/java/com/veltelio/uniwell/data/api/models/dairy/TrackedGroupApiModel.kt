/*
 * Holds one tracked group: a required list of food records and a required DairyAlteTor value. The
 * JSON carries that value under trackerAlteTor rather than the property's own name.
 */
package com.veltelio.uniwell.data.api.models.dairy

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TrackedGroupApiModel(
    @Json(name = "foods") val foods: List<TrackedFoodRecordApiModel>,
    @Json(name = "trackerAlteTor") val dairyAlteTor: DairyAlteTor,
) {

    enum class DairyAlteTor(val apiValue: kotlin.String) {
        Unknown(""),
        Breakfast("BREAKFAST"),
        Snack("SNACK"),
        Lunch("LUNCH"),
        Dinner("DINNER"),
        ExtraMeal("EXTRA")
    }
}
