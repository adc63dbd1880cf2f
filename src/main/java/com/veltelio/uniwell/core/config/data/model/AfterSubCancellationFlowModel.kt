/*
 * Describes the flow after a subscription is cancelled: a product group id and a list of reasons,
 * each pairing a string identifier with the value sent to analytics.
 */
package com.veltelio.uniwell.core.config.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AfterSubCancellationFlowModel(
    @Json(name = "cancellationReasons")
    val cancellationReasons: List<SubCancelReasonModel>,
    @Json(name = "productGroupId")
    val productGroupId: String
) {
    /**
     * The JSON key stringId is read into stringResId.
     */
    @JsonClass(generateAdapter = true)
    data class SubCancelReasonModel(
        @Json(name = "stringId")
        val stringResId: String,
        @Json(name = "analyticsValue")
        val analyticsValue: String
    )
}
