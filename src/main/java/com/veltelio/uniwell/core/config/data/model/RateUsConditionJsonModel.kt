package com.veltelio.uniwell.core.config.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One remote-config condition for showing the rate-us popup; limit holds its counts or days.
 */
@JsonClass(generateAdapter = true)
data class RateUsConditionJsonModel(
    @Json(name = "key") val key: Key,
    @Json(name = "limit") val limit: List<Int>? = null
) {
    enum class Key {
        @Json(name = "login_day") LoginDay,
        @Json(name = "login_day_periodically") LoginDayPeriodically,
        @Json(name = "start_fast") StartFast,
        @Json(name = "track_times") TrackTimes,
        @Json(name = "weight_updated_times") WeightUpdatedTimes,
        Unknown
    }
}
