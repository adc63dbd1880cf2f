/*
 * Converts BmiOptions to and from a JSON object with required float keys "min" and "max". fromJson
 * walks the object's names once, stores each matched value in a local and skips any other key. It
 * builds BmiOptions only after endObject, so a key absent from the object is reported there rather
 * than inside the loop. toJson writes both keys in a fixed order through the one shared float
 * adapter.
 */
package com.veltelio.uniwell.core.config.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class BmiOptionsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BmiOptions>() {

    /**
     * selectName returns positions in this list, so 0 is "min" and 1 is "max"; reordering it means
     * reordering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("min", "max")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "min")

    override fun fromJson(reader: JsonReader): BmiOptions {
        var min: Float? = null
        var max: Float? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once, before the object is finished.
                0 -> min = floatAdapter.fromJson(reader) ?: throw unexpectedNull("min", "min", reader)
                1 -> max = floatAdapter.fromJson(reader) ?: throw unexpectedNull("max", "max", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return BmiOptions(
            min = min ?: throw missingProperty("min", "min", reader),
            max = max ?: throw missingProperty("max", "max", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: BmiOptions?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("min")
        floatAdapter.toJson(writer, value_.min)
        writer.name("max")
        floatAdapter.toJson(writer, value_.max)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BmiOptions)"
}
