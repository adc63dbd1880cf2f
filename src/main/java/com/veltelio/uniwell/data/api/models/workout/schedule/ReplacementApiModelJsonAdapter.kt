/*
 * Converts ReplacementApiModel to and from a JSON object with the integer fields from and to,
 * using one Int adapter from the Moshi instance for both. Reading collects each field into a
 * nullable local and builds the model only after the object closes. A JSON null value or an absent
 * key therefore raises an exception instead of defaulting. Writing always emits both keys in the
 * same order.
 */
package com.veltelio.uniwell.data.api.models.workout.schedule

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReplacementApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReplacementApiModel>() {
    /**
     * selectName returns the index of a matched key in this list, 0 for from and 1 for to, or -1
     * for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "from", "to")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "from")

    public override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ReplacementApiModel").append(')') }

    public override fun fromJson(reader: JsonReader): ReplacementApiModel {
        var from: Int? = null
        var to: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> from = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("from", "from",
                    reader)
                1 -> to = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("to", "to",
                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ReplacementApiModel(
            from = from ?: throw Util.missingProperty("from", "from", reader),
            to = to ?: throw Util.missingProperty("to", "to", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: ReplacementApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("from")
        intAdapter.toJson(writer, value.from)
        writer.name("to")
        intAdapter.toJson(writer, value.to)
        writer.endObject()
    }
}
