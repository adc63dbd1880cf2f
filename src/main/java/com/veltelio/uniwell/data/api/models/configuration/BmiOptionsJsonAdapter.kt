/*
 * Converts BmiOptions to and from a JSON object with the keys min and max, both required floats.
 * fromJson accepts the keys in any order and skips unknown ones. It throws if either value is null
 * or missing. toJson writes min, then max.
 */
package com.veltelio.uniwell.data.api.models.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST")
class BmiOptionsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BmiOptions>() {
    private val options: JsonReader.Options = JsonReader.Options.of("min", "max")

    /**
     * One float adapter is shared by min and max, since both have the same type.
     */
    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter(Float::class.javaPrimitiveType, emptySet(), "min")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("BmiOptions").append(')')
    }

    override fun fromJson(reader: JsonReader): BmiOptions {
        // Boxed nullable locals record absence: null after the loop means the key never appeared.
        // For example, {"min": 18.5} ends with max null and fails at construction.
        var min: Float? = null
        var max: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    min = floatAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("min", "min", reader)
                }
                // A duplicate key is not an error; the later value overwrites the earlier one
                // before construction.
                1 -> {
                    max = floatAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("max", "max", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both checks run only after the whole object is consumed, so min and max may appear
        // anywhere in it.
        return BmiOptions(
            min = min ?: throw Util.missingProperty("min", "min", reader),
            max = max ?: throw Util.missingProperty("max", "max", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: BmiOptions?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("min")
        floatAdapter.toJson(writer, value.min)
        writer.name("max")
        floatAdapter.toJson(writer, value.max)
        writer.endObject()
    }
}
