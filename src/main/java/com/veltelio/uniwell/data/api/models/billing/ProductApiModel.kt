/*
 * Describes a purchasable product in which id, name and module are required, while duration, split
 * unit and bonus may be null. The nested enums pair each constant with a string in apiValue, and
 * DurationApiModel combines a unit with a fractional amount.
 */
package com.veltelio.uniwell.data.api.models.billing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ProductApiModel(
    @Json(name = "id")
    val productId: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "module")
    val module: Module,
    @Json(name = "duration")
    val duration: DurationApiModel?,
    @Json(name = "splitDurationUnit")
    val splitDurationUnit: DurationUnit?,
    @Json(name = "bonus")
    val bonus: String?
) {

    /**
     * The empty companion object gives a receiver for extension functions declared on Module
     * itself.
     */
    enum class Module(val apiValue: String) {
        Unknown(""),
        Workout("WORKOUT"),
        Mealplan("MEAL_PLAN");

        companion object
    }

    enum class DurationUnit(val apiValue: String) {
        Unknown(""),
        Day("DAY"),
        Week("WEEK"),
        Month("MONTH"),
        Year("YEAR"),
        Lifetime("LIFETIME");

        companion object
    }

    @JsonClass(generateAdapter = true)
    class DurationApiModel(
        @Json(name = "unit")
        val unit: DurationUnit,
        @Json(name = "amount")
        val amount: Float
    )
}
