/*
 * Converts a JSON object with required name and text strings to and from ReviewItemApiModel, and
 * Moshi uses it for each element when a review list is read. Unknown keys are skipped, and both
 * fields must end up non-null.
 */
package com.veltelio.uniwell.feature.monetization.api.model.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProgressContentApiModel_ReviewItemApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<ProgressContentApiModel.ReviewItemApiModel>() {
    val options: JsonReader.Options = JsonReader.Options.of("name", "text")
    val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): ProgressContentApiModel.ReviewItemApiModel {
        reader.beginObject()
        var name: String? = null
        var text: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails here at once. An absent key is caught only after
                // endObject, and a repeated key keeps its last value.
                0 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> text = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("text", "text", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // name is checked first, so an empty object {} is reported as missing name.
        return ProgressContentApiModel.ReviewItemApiModel(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            text = text ?: throw Util.missingProperty("text", "text", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ProgressContentApiModel.ReviewItemApiModel?) {
        // Like every adapter here it refuses a null value, so callers that want null output wrap
        // it with nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProgressContentApiModel.ReviewItemApiModel)"
}
