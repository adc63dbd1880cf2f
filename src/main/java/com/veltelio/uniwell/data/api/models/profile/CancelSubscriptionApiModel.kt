/*
 * Request body with the reason for cancelling a subscription; the reason may be null.
 */
package com.veltelio.uniwell.data.api.models.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CancelSubscriptionApiModel(
    @Json(name = "reason") val reason: String?
)
