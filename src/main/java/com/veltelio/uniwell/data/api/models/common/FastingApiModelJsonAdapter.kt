/*
 * Reads and writes FastingApiModel as a JSON object with the keys startTime and type, using a name
 * table and two delegate adapters that are taken from the Moshi instance at construction. fromJson
 * walks the object once, matches each key by its index in the table, skips unknown keys, and then
 * picks one of two constructor calls depending on whether startTime appeared at all. toJson always
 * emits both names, in a fixed order.
 */
package com.veltelio.uniwell.data.api.models.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST")
class FastingApiModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FastingApiModel>() {
    /**
     * Indexes in this table are the selectName cases below: 0 is startTime and 1 is type, so
     * reordering it would remap the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("startTime", "type")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "startTime")

    private val fastingTypeAdapter: JsonAdapter<FastingApiModel.FastingType> =
        moshi.adapter(FastingApiModel.FastingType::class.java, emptySet(), "type")

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("FastingApiModel").append(')')
    }

    override fun fromJson(reader: JsonReader): FastingApiModel {
        var startTime: String? = null
        var type: FastingApiModel.FastingType? = null
        // Presence is tracked apart from the value, because a JSON null and an absent key both
        // leave startTime null.
        var startTime_set = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    startTime = nullableStringAdapter.fromJson(reader)
                    // This property is nullable, so we don't want to require non-null
                    startTime_set = true
                }
                1 -> {
                    // type must be non-null when present: a JSON null throws here, while an absent
                    // key is caught after the loop.
                    type = fastingTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When startTime never appeared, the constructor is called without it, so
        // FastingApiModel's own parameter default applies instead of an explicit null.
        return if (startTime_set) {
            FastingApiModel(
                startTime = startTime,
                type = type ?: throw Util.missingProperty("type", "type", reader),
            )
        } else {
            FastingApiModel(
                type = type ?: throw Util.missingProperty("type", "type", reader),
            )
        }
    }

    /**
     * A null model is rejected; writing nullable values is left to a nullSafe wrapper, as the
     * message says.
     */
    override fun toJson(writer: JsonWriter, value: FastingApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("startTime")
        nullableStringAdapter.toJson(writer, value.startTime)
        writer.name("type")
        fastingTypeAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
