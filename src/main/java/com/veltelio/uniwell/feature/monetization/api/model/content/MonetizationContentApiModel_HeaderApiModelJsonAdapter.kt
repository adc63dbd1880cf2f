/*
 * Converts MonetizationContentApiModel.HeaderApiModel to and from a JSON object holding one
 * required string, "text". fromJson reads keys until the object ends, keeps "text", drops anything
 * else and constructs the model only if "text" arrived non-null. toJson writes the single key
 * back.
 */
package com.veltelio.uniwell.feature.monetization.api.model.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MonetizationContentApiModel_HeaderApiModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<MonetizationContentApiModel.HeaderApiModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("text")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")

    /**
     * The buffer capacity, 64, equals the length of the label that is appended.
     */
    override fun toString(): String = buildString(64) { append("GeneratedJsonAdapter(MonetizationContentApiModel.HeaderApiModel)") }

    override fun fromJson(reader: JsonReader): MonetizationContentApiModel.HeaderApiModel {
        reader.beginObject()
        var text: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unrecognised key is consumed with its value, so {"text":"t","size":3}
                    // parses to text "t".
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit null, as in {"text":null}, throws an unexpectedNull error.
                0 -> text = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("text", "text", reader)
            }
        }
        reader.endObject()
        return MonetizationContentApiModel.HeaderApiModel(text = text ?: throw Util.missingProperty("text", "text", reader))
    }

    override fun toJson(writer: JsonWriter, value_: MonetizationContentApiModel.HeaderApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Exactly one key is written, so the output is always an object with only "text".
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }
}
