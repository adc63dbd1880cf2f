/*
 * Describes one voice-over item as read from the API: an integer id, a name, a type object holding
 * a string id and name, a string-to-string media map, and an optional extra holding an index. The
 * @JsonClass annotations tie each class to its own Moshi adapter.
 */
package com.veltelio.uniwell.data.api.models.workout

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi reads and writes this class through VoiceOverApiModelJsonAdapter, and the four non-null
 * parameters are required keys there.
 */
@JsonClass(generateAdapter = true)
class VoiceOverApiModel(
    @param:Json(name = "id") val id: Int,
    @param:Json(name = "name") val name: String,
    @param:Json(name = "type") val type: VoiceOverApiType,
    @param:Json(name = "media") val media: Map<String, String>,
    @param:Json(name = "extra") val extra: Extra?
) {
    // Voice-over cue kinds, each tied to the value used by the API
    enum class VoiceOverCue(val apiValue: String) {
        Unknown(""),
        Compliment("COMPLIMENT"),
        Motivation("MOTIVATION"),
        CountdownShort("COUNTDOWN_SHORT"),
        CountdownLong("COUNTDOWN_LONG"),
        Announcement("ANNOUNCEMENT"),
        AnnouncementWaterTime("ANNOUNCEMENT_WATER_TIME"),
        Signal("SIGNAL"),
        SignalLong("SIGNAL_LONG"),
        Number("NUMBER"),
        Round("ROUND"),
        TenSecondsLeft("TEN_SECONDS_LEFT"),
        TenSecondsLeftWarmUp("TEN_SECONDS_LEFT_WARMUP"),
        Halfway("HALFWAY"),
        Hint("HINT")
    }

    /**
     * Nested object under the "type" key, and its adapter requires both strings to be present and
     * non-null.
     */
    @JsonClass(generateAdapter = true)
    class VoiceOverApiType(
        @param:Json(name = "id") val id: String,
        @param:Json(name = "name") val name: String
    )

    /**
     * Its only field is a nullable index, and its adapter returns an Extra even for an empty
     * object.
     */
    @JsonClass(generateAdapter = true)
    class Extra(
        @param:Json(name = "index") val index: Int?
    )
}
