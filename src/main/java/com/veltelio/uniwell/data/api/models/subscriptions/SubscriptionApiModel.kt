/*
 * Describes a user's subscription as the server reports it. Provider and status are required,
 * expiry date and product id are optional, and expiredAt stays a raw string.
 */
package com.veltelio.uniwell.data.api.models.subscriptions

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A subscription of the user as the server reports it.
 */
@JsonClass(generateAdapter = true)
data class SubscriptionApiModel(
    @Json(name = "expiredAt") val expiredAt: String?,
    @Json(name = "paymentProvider") val paymentProvider: SubscriptionPlatform,
    @Json(name = "productId") val productId: String?,
    @Json(name = "status") val status: SubscriptionStatus
) {
    enum class SubscriptionPlatform {
        @Json(name = "google") Google,
        @Json(name = "apple") Apple,
        @Json(name = "solid") Solid,
        Unknown
    }

    /**
     * The wire values "active" and "cancelled" map to the first two constants.
     */
    enum class SubscriptionStatus {
        @Json(name = "active") Active,
        @Json(name = "cancelled") Cancelled,
        Unknown
    }
}
