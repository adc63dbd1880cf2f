/*
 * Holds one push statistic record of campaign, subscriber and message ids, which Moshi maps to
 * snake_case keys; type defaults to "click".
 */
package com.veltelio.uniwell.data.api.models.push

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PushStatisticApiModel(
    @Json(name = "campaign_id")
    val campaignId: String,

    @Json(name = "subscriber_id")
    val subscriberId: String,

    @Json(name = "message_id")
    val messageId: String,

    @Json(name = "type")
    val type: String = "click"
)
