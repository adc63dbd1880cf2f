/*
 * Response body wrapping the required list of subscriptions under the "subscriptions" key.
 */
package com.veltelio.uniwell.data.api.models.subscriptions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SubscriptionsListApiModel(
    @Json(name = "subscriptions")
    val subscriptions: List<SubscriptionApiModel>
)
