/*
 * This Moshi model has no defaults, so isEnabled and conditions must both be present.
 */
package com.veltelio.uniwell.core.config.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Remote-config rules for asking a review after fasts: after finishFastCount fasts, open urlType.
 */
@JsonClass(generateAdapter = true)
data class ReviewConfigJsonModel(
    @Json(name = "isEnabled") val isEnabled: Boolean,
    @Json(name = "conditions") val conditions: List<Condition>
) {
    /**
     * Pairs a count of finished fasts with the page to open.
     */
    @JsonClass(generateAdapter = true)
    data class Condition(
        @Json(name = "finishFastCount") val finishFastCount: Int,
        @Json(name = "urlType") val urlType: UrlType
    ) {
        /**
         * This enum sits inside Condition and is a separate type from the coach config's UrlType,
         * though it has the same two JSON names.
         */
        enum class UrlType {
            @Json(name = "store") Store,
            @Json(name = "trust_pilot") TrustPilot
        }
    }
}
