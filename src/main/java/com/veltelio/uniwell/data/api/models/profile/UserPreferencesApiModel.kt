/*
 * Carries one required boolean user preference, stored under the key showChangeEatingGroupPopup.
 */
package com.veltelio.uniwell.data.api.models.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UserPreferencesApiModel(
    @Json(name = "showChangeEatingGroupPopup") val showChangeEatingGroupPopup: Boolean
)
