/*
 * Holds one scanned meal read from JSON: a text description plus calorie, fat, protein and carb
 * counts, all required whole numbers.
 */
package com.veltelio.uniwell.feature.scan.meal.ai.data.scan.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ScannedMealApiModel(
    @Json(name = "description")
    val description: String,
    @Json(name = "calories")
    val calories: Int,
    @Json(name = "fats")
    val fats: Int,
    @Json(name = "proteins")
    val proteins: Int,
    @Json(name = "carbs")
    val carbs: Int,
)
