/*
 * Names where a meal comes from, and Moshi maps each constant by its @Json name, so MealPlan reads
 * as UNIMEAL.
 */
package meal.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
public enum class MealSource(private val apiValue: String) {

    Unknown(apiValue = ""),

    @Json(name = "UNIMEAL")
    MealPlan(apiValue = "UNIMEAL"),

    @Json(name = "API")
    Api(apiValue = "API"),

    @Json(name = "MEAL")
    Meal(apiValue = "MEAL"),
}
