/*
 * Holds the one target weight sent in a profile update; Moshi reads and writes it as an object
 * with a single key.
 */
package com.veltelio.uniwell.data.api.models.profile

import com.veltelio.uniwell.data.api.models.common.AmountApiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateTargetWeightApiModel(
    @Json(name = "targetWeight") val targetWeight: AmountApiModel
)
