package com.veltelio.uniwell.data.api.models.workout

import com.squareup.moshi.Json

/**
 * What an exercise set counts: repeats or time.
 */
enum class SetUnits {
    @Json(name = "repeats") Repeats,
    @Json(name = "time") Time,
    Unknown
}
