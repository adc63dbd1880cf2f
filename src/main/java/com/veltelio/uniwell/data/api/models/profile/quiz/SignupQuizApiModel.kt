/*
 * Holds sign-up quiz answers for conversion to and from JSON by a Moshi-generated adapter. Every
 * field except diet is required and non-null.
 */
package com.veltelio.uniwell.data.api.models.profile.quiz

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SignupQuizApiModel(
    @param:Json(name = "measurementUnit") val measurementUnit: String,
    @param:Json(name = "currentWeight") val currentWeight: Float,
    @param:Json(name = "targetWeight") val targetWeight: Float,
    @param:Json(name = "height") val height: Float,
    @param:Json(name = "age") val age: Int,
    @param:Json(name = "diet") val diet: String?,
    @param:Json(name = "steps") val steps: Map<String, List<String>>,
)
