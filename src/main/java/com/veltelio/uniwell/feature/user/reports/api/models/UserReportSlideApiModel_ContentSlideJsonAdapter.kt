/*
 * Converts a ContentSlide to and from a JSON object with one required key, "payload", whose value
 * is handed to the PayloadContent adapter. On read, every other key is skipped; on write, only
 * "payload" is emitted.
 */
package com.veltelio.uniwell.feature.user.reports.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserReportSlideApiModel_ContentSlideJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserReportSlideApiModel.ContentSlide>() {
    private val options: JsonReader.Options = JsonReader.Options.of("payload")

    private val payloadAdapter: JsonAdapter<UserReportSlideApiModel.ContentSlide.PayloadContent> =
        moshi.adapter(UserReportSlideApiModel.ContentSlide.PayloadContent::class.java, emptySet(),
            "payload")

    override fun toString(): String =
        "GeneratedJsonAdapter(UserReportSlideApiModel.ContentSlide)"

    override fun fromJson(reader: JsonReader): UserReportSlideApiModel.ContentSlide {
        var payload: UserReportSlideApiModel.ContentSlide.PayloadContent? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit "payload": null is rejected here right away, naming the property.
                0 -> payload = payloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payload",
                        "payload", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If "payload" never appeared, the error is raised here, after the whole object has been
        // consumed; for example, {"other":1} gets through the loop and fails at this point.
        return UserReportSlideApiModel.ContentSlide(
         payload ?: throw Util.missingProperty("payload", "payload", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserReportSlideApiModel.ContentSlide?) {
        // Writing a null slide throws instead of emitting JSON null; wrap the adapter with
        // nullSafe() when nulls must be allowed.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payload")
        payloadAdapter.toJson(writer, value_.payload)
        writer.endObject()
    }
}
