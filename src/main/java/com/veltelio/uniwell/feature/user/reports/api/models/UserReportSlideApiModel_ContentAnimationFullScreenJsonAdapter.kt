/*
 * Reads and writes a ContentAnimationFullScreen as a JSON object with one required key, payload,
 * whose contents go to the Moshi adapter for PayloadAnimationFullScreen. Any other key is skipped.
 * A null payload fails at once, and an absent one fails after the object is closed.
 */
package com.veltelio.uniwell.feature.user.reports.api.models

import com.veltelio.uniwell.feature.user.reports.api.models.UserReportSlideApiModel.ContentAnimationFullScreen
import com.veltelio.uniwell.feature.user.reports.api.models.UserReportSlideApiModel.ContentAnimationFullScreen.PayloadAnimationFullScreen
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class UserReportSlideApiModel_ContentAnimationFullScreenJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ContentAnimationFullScreen>() {
    /**
     * Only index 0 can match, and selectName returns -1 for every other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("payload")

    private val payloadAdapter: JsonAdapter<PayloadAnimationFullScreen> =
        moshi.adapter(PayloadAnimationFullScreen::class.java, emptySet(), "payload")

    /**
     * Example: {"payload": {...}, "extra": 1} yields one instance with extra dropped, while {}
     * throws a missing-property error from the return statement.
     */
    override fun fromJson(reader: JsonReader): ContentAnimationFullScreen {
        var payload: PayloadAnimationFullScreen? = null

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
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ContentAnimationFullScreen(
            payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
        )
    }

    /**
     * A null value throws rather than writing JSON null. Callers who need null use the adapter's
     * nullSafe wrapper, as the message says.
     */
    override fun toJson(writer: JsonWriter, value_: ContentAnimationFullScreen?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payload")
        payloadAdapter.toJson(writer, value_.payload)
        writer.endObject()
    }

    override fun toString(): String = buildString(72) {
        append("GeneratedJsonAdapter(").append("UserReportSlideApiModel.ContentAnimationFullScreen")
            .append(')')
    }

}
