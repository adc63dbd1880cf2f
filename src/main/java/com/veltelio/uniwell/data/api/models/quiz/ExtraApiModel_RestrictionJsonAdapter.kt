/*
 * Reads and writes ExtraApiModel.Restriction as a JSON object holding one string id. fromJson
 * keeps only the id key and skips the rest. It builds the class after endObject, so an absent id
 * is caught by missingProperty. A null model passed to toJson throws NullPointerException.
 */
package com.veltelio.uniwell.data.api.models.quiz

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ExtraApiModel_RestrictionJsonAdapter(moshi: Moshi) : JsonAdapter<ExtraApiModel.Restriction>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): ExtraApiModel.Restriction {
        var id: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null id throws unexpectedNull at once, and a repeated id key keeps
                // the last value.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ExtraApiModel.Restriction(
            id = id ?: throw Util.missingProperty("id", "id", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ExtraApiModel.Restriction?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.endObject()

    }

    override fun toString(): String {
        // Capacity 47 covers 21 prefix characters, 25 for the dotted name and 1 for the bracket.
        return buildString(capacity = 47) {
            append("GeneratedJsonAdapter(").append("ExtraApiModel.Restriction").append(')')
        }
    }
}
