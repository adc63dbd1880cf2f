/*
 * Reads and writes a ContentChallengeScreen as a JSON object whose single required key, payload,
 * is passed to the Moshi adapter for PayloadChallenge. Unknown keys are skipped. A JSON null
 * payload throws while reading, and an absent payload throws once the object has been closed.
 */
package com.veltelio.uniwell.feature.user.reports.api.models

import com.veltelio.uniwell.feature.user.reports.api.models.UserReportSlideApiModel.ContentChallengeScreen
import com.veltelio.uniwell.feature.user.reports.api.models.UserReportSlideApiModel.ContentChallengeScreen.PayloadChallenge
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class UserReportSlideApiModel_ContentChallengeScreenJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ContentChallengeScreen>() {
    private val options: JsonReader.Options = JsonReader.Options.of("payload")

    private val payloadAdapter: JsonAdapter<PayloadChallenge> =
        moshi.adapter(ContentChallengeScreen.PayloadChallenge::class.java, emptySet(), "payload")

    override fun fromJson(reader: JsonReader): ContentChallengeScreen {
        var payload: PayloadChallenge? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    payload = payloadAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "payload", "payload",
                            reader
                        )

                -1 -> {
                    // Unknown keys need both calls: skipName drops the name and skipValue drops
                    // its whole value, nested objects included, so the loop stays aligned with the
                    // next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {} the loop never runs, payload stays null, and the missing-property error is thrown
        // here.
        return ContentChallengeScreen(
            payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
        )
    }

    /**
     * Writes exactly one key. A null value_ throws instead of emitting JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: ContentChallengeScreen?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payload")
        payloadAdapter.toJson(writer, value_.payload)
        writer.endObject()
    }

    override fun toString(): String = buildString(68) {
        append("GeneratedJsonAdapter(").append("UserReportSlideApiModel.ContentChallengeScreen")
            .append(')')
    }

}
