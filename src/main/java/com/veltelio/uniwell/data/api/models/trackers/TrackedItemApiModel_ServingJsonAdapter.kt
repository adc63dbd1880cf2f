/*
 * Converts TrackedItemApiModel.Serving to and from a JSON object with a required "id" string and a
 * required "amount" float. toJson writes both keys in that order. fromJson accepts either order,
 * skips unknown keys, and throws if either value is JSON null or missing.
 */
package com.veltelio.uniwell.data.api.models.trackers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TrackedItemApiModel_ServingJsonAdapter(moshi: Moshi) : JsonAdapter<TrackedItemApiModel.Serving>() {

    /**
     * Index 0 is "id" and 1 is "amount", the branch numbers used in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "amount")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType, emptySet(), "amount")

    override fun toJson(writer: JsonWriter, value: TrackedItemApiModel.Serving?) {
        // A null Serving throws instead of being written as JSON null; a nullSafe() wrapper is
        // needed for nullable values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value.id)
        writer.name("amount")
        this.floatAdapter.toJson(writer, value.amount)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): TrackedItemApiModel.Serving {
        var id: String? = null
        var amount: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> id = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> amount = this.floatAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("amount", "amount", reader)
            }
        }
        reader.endObject()
        // Example: {"amount":1.5} leaves id null, so missingProperty is thrown for "id" after the
        // object is consumed; a repeated key keeps its last value.
        return TrackedItemApiModel.Serving(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader)
        )
    }

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(")
        append("TrackedItemApiModel.Serving")
        append(')')
    }
}
