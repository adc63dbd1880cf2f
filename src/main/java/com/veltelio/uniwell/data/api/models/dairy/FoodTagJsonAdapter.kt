/*
 * Reads and writes FoodTag as a JSON object with required name and color strings. fromJson
 * collects both fields in any key order, ignores unknown keys, and throws if either is null or
 * absent once the object closes. toJson always writes name then color.
 */
package com.veltelio.uniwell.data.api.models.dairy

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FoodTagJsonAdapter(moshi: Moshi) : JsonAdapter<FoodTag>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "color")

    /**
     * One string adapter serves both name and color.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    public override fun fromJson(reader: JsonReader): FoodTag {
        var name: String? = null
        var color: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A JSON null for name or color throws immediately, and a duplicated key keeps the
                // last value.
                0 -> name = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "name", reader)
                1 -> color = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color",
                    "color", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FoodTag(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            color = color ?: throw Util.missingProperty("color", "color", reader)
        )
    }

    /**
     * A null FoodTag is rejected, so callers needing null must wrap this adapter with nullSafe().
     */
    public override fun toJson(writer: JsonWriter, value_: FoodTag?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("color")
        stringAdapter.toJson(writer, value_.color)
        writer.endObject()
    }

    /**
     * 29 = 21 for the prefix + 7 for FoodTag + 1 for the parenthesis.
     */
    public override fun toString(): String = buildString(29) {
            append("GeneratedJsonAdapter(").append("FoodTag").append(')')
        }
}
