/*
 * Lists the origins a meal entry can have. Moshi reads and writes each constant by its @Json name,
 * and getApiValue returns the same string.
 */
package meal.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
public enum class DataSource(private val apiValue: String) {

    Unknown(apiValue = ""),

    @Json(name = "API")
    Api(apiValue = "API"),

    @Json(name = "MEAL")
    Meal(apiValue = "MEAL"),

    @Json(name = "MEAL_CALCULATION")
    MealCalculation(apiValue = "MEAL_CALCULATION"),

    @Json(name = "CUSTOM")
    Custom(apiValue = "CUSTOM"),

    @Json(name = "CUSTOM_SCAN_MEAL")
    CustomLanvaNor(apiValue = "CUSTOM_SCAN_MEAL"),

    @Json(name = "FOOD")
    Food(apiValue = "FOOD"),
    ;

    public fun getApiValue(): String {
        return apiValue
    }
}
