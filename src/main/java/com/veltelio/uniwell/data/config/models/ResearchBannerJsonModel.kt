/*
 * Models a research banner config read from JSON. Every field except prototypeUrl and surveyId is
 * required, and the JSON key day fills openOnDay.
 */
package com.veltelio.uniwell.data.config.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ResearchBannerJsonModel(
    @Json(name = "enabled")
    val enabled: Boolean,
    @Json(name = "bannerId")
    val bannerId: String,
    @Json(name = "bannerType")
    val bannerType: BannerType,
    @Json(name = "title")
    val title: String,
    @Json(name = "body")
    val body: String,
    @Json(name = "buttonTitle")
    val buttonTitle: String,
    @Json(name = "day")
    val openOnDay: Int,
    @Json(name = "prototypeUrl")
    val prototypeUrl: String?,
    @Json(name = "surveyId")
    val surveyId: String?,
) {

    /**
     * The enum constants read from and write to the uppercase JSON strings PROTOTYPE and SURVEY.
     */
    enum class BannerType {
        @Json(name = "PROTOTYPE")
        Prototype,

        @Json(name = "SURVEY")
        Survey
    }
}
