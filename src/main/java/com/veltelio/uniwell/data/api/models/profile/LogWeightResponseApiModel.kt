/*
 * Pairs required weight preferences with a required user profile from the JSON keys "preference"
 * and "userProfile".
 */
package com.veltelio.uniwell.data.api.models.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LogWeightResponseApiModel(

    @Json(name = "preference")
    val preferences: WeightPreferencesApiModel,

    @Json(name = "userProfile")
    val userProfile: ProfileApiModel
)
