/*
 * Reads and writes a ContentProgressSlide as a JSON object whose only required key, "payload", is
 * delegated to the PayloadProgress adapter obtained from moshi at construction. fromJson loops
 * over the keys, keeps the payload, discards any others, and builds the slide only after
 * endObject. toJson mirrors this with a one-key object.
 */
package com.veltelio.uniwell.feature.user.reports.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserReportSlideApiModel_ContentProgressSlideJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserReportSlideApiModel.ContentProgressSlide>() {

    private val options: JsonReader.Options = JsonReader.Options.of("payload")

    private val payloadAdapter: JsonAdapter<UserReportSlideApiModel.ContentProgressSlide.PayloadProgress> =
        moshi.adapter(UserReportSlideApiModel.ContentProgressSlide.PayloadProgress::class.java,
            emptySet(), "payload")

    override fun toString() = "GeneratedJsonAdapter(UserReportSlideApiModel.ContentProgressSlide)"

    override fun fromJson(reader: JsonReader): UserReportSlideApiModel.ContentProgressSlide {
        var payload: UserReportSlideApiModel.ContentProgressSlide.PayloadProgress? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> payload = payloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payload",
                    "payload", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-key check runs after endObject, so the whole object has been consumed before
        // {} is rejected with missingProperty.
        return UserReportSlideApiModel.ContentProgressSlide(payload = payload ?:
        throw Util.missingProperty("payload", "payload", reader))
    }

    override fun toJson(writer: JsonWriter, value: UserReportSlideApiModel.ContentProgressSlide?) {
        // A null slide is rejected here, so a caller writing an optional slide must wrap this
        // adapter with nullSafe(), which handles null before this method is reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payload")
        payloadAdapter.toJson(writer, value.payload)
        writer.endObject()
    }
}
