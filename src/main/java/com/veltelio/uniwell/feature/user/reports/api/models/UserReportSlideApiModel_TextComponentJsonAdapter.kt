/*
 * Converts a TextComponent, the text-and-size pair that the payload adapters above use for titles
 * and descriptions, to and from JSON. Both "text" and "textSize" are required. An explicit null
 * fails while its value is read, and a missing key fails when the object is built. toJson always
 * writes both names, text first.
 */
package com.veltelio.uniwell.feature.user.reports.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserReportSlideApiModel_TextComponentJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserReportSlideApiModel.TextComponent>() {
    /**
     * selectName returns 0 for "text" and 1 for "textSize", which matches the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "textSize")

    private val textAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "text")

    private val textSizeAdapter: JsonAdapter<UserReportSlideApiModel.TextSize> =
        moshi.adapter(UserReportSlideApiModel.TextSize::class.java, emptySet(), "textSize")

    override fun toString(): String =
        "GeneratedJsonAdapter(UserReportSlideApiModel.TextComponent)"

    override fun fromJson(reader: JsonReader): UserReportSlideApiModel.TextComponent {
        var text: String? = null
        var textSize: UserReportSlideApiModel.TextSize? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // "text": null or "textSize": null fails at the point where its value is read,
                // before the rest of the object is looked at.
                0 -> text = textAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
                        reader)
                1 -> textSize = textSizeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("textSize",
                        "textSize", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-key checks run in argument order, so {"textSize":...} reports a missing
        // "text", and {"text":"Hi"} reports a missing "textSize". If both keys are absent, "text"
        // is the one reported.
        return UserReportSlideApiModel.TextComponent(
         text ?: throw Util.missingProperty("text", "text", reader),
         textSize ?: throw Util.missingProperty("textSize", "textSize", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserReportSlideApiModel.TextComponent?) {
        // Writing a null TextComponent throws; callers that need null support wrap this adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        textAdapter.toJson(writer, value_.text)
        writer.name("textSize")
        textSizeAdapter.toJson(writer, value_.textSize)
        writer.endObject()
    }
}
