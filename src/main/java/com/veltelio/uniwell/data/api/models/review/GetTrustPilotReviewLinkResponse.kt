/*
 * Response body carrying one required review link string, read through Moshi.
 */
package com.veltelio.uniwell.data.api.models.review

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetTrustPilotReviewLinkResponse(
    val link: String
)
