/*
 * Converts a ContentTopIngredientsSlide to and from a JSON object. The object wraps one required
 * "payload" object, which is decoded by the PayloadTopIngredients adapter. Unknown keys are
 * skipped on read. An explicit null payload is rejected while reading, and a missing one is
 * rejected once the object has been closed.
 */
package com.veltelio.uniwell.feature.user.reports.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserReportSlideApiModel_ContentTopIngredientsSlideJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserReportSlideApiModel.ContentTopIngredientsSlide>() {
    private val options: JsonReader.Options = JsonReader.Options.of("payload")

    private val payloadAdapter: JsonAdapter<UserReportSlideApiModel.ContentTopIngredientsSlide.PayloadTopIngredients> =
        moshi.adapter(UserReportSlideApiModel.ContentTopIngredientsSlide.PayloadTopIngredients::class.java,
            emptySet(), "payload")

    override fun toString(): String =
        "GeneratedJsonAdapter(UserReportSlideApiModel.ContentTopIngredientsSlide)"

    override fun fromJson(reader: JsonReader): UserReportSlideApiModel.ContentTopIngredientsSlide {
        var payload: UserReportSlideApiModel.ContentTopIngredientsSlide.PayloadTopIngredients? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // "payload": null fails here immediately, naming the property.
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
        // A slide object with no "payload" key, such as {}, passes the loop and fails here with
        // missingProperty.
        return UserReportSlideApiModel.ContentTopIngredientsSlide(
         payload ?: throw Util.missingProperty("payload", "payload", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserReportSlideApiModel.ContentTopIngredientsSlide?) {
        // Null slides are refused; callers that need nulls use nullSafe() on this adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payload")
        payloadAdapter.toJson(writer, value_.payload)
        writer.endObject()
    }
}
