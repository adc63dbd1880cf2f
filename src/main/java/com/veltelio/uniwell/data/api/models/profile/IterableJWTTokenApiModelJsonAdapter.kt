/*
 * Reads and writes IterableJWTTokenApiModel as a JSON object holding only a "token" string.
 * Unknown keys are skipped on reading. The value is checked twice: once when read, rejecting a
 * JSON null, and once after the object closes, rejecting an absent key.
 */
package com.veltelio.uniwell.data.api.models.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class IterableJWTTokenApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<IterableJWTTokenApiModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("token")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "token")

    override fun fromJson(reader: JsonReader): IterableJWTTokenApiModel {

        var token: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The elvis throw catches an explicit null for "token", since the field is
                // non-null.
                0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key is found only here, after endObject, so the error reports the reader's
        // position after the object.
        return IterableJWTTokenApiModel(
            token = token ?: throw Util.missingProperty("token", "token", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: IterableJWTTokenApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.endObject()
    }

    /**
     * The capacity 46 equals 21 prefix characters, plus 24 for the class name, plus 1.
     */
    override fun toString() = buildString(46) { append("GeneratedJsonAdapter(").append("IterableJWTTokenApiModel").append(')') }
}
