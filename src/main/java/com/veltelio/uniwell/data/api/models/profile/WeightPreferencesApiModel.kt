/*
 * Holds two required eating-group flags, read from and written to JSON by a generated Moshi
 * adapter.
 */
package com.veltelio.uniwell.data.api.models.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class WeightPreferencesApiModel(
    @Json(name = "needChangeEatingGroup")
    val needChangeEatingGroup: Boolean,
    @Json(name = "showChangeEatingGroupPopup")
    val showChangeEatingGroupPopup: Boolean
)
