/*
 * Moshi JSON adapter that reads and writes BmiOptionsApiModel as an object with the float keys min
 * and max. fromJson scans the object's keys and fills two local nullable slots. It builds the
 * model only after the object is closed. toJson writes both keys in a fixed order. Both directions
 * share one float adapter, resolved from the Moshi instance at construction.
 */
package com.veltelio.uniwell.core.config.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BmiOptionsApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BmiOptionsApiModel>() {
    /**
     * Index order matters: selectName yields 0 for min and 1 for max, which the when branches
     * below rely on.
     */
    private val options: Options = Options.of("min", "max")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
        emptySet(), "min")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("BmiOptionsApiModel").append(')')
    }

    override fun fromJson(reader: JsonReader): BmiOptionsApiModel {
        var min: Float? = null
        var max: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so {"min":1,"min":2} ends with min = 2.
            // A null result from the float adapter becomes an unexpected-null error.
            when (reader.selectName(options)) {
                0 -> {
                    min = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("min", "min",
                            reader)
                }
                1 -> max = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("max", "max",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its slot null, and that becomes a missing-property
        // error here.
        return BmiOptionsApiModel(
            min = min ?: throw Util.missingProperty("min", "min", reader),
            max = max ?: throw Util.missingProperty("max", "max", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BmiOptionsApiModel?) {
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
