/*
 * Converts the BMI range settings between the model and a JSON object of two required floats, min
 * and max. Keys are collected in any order and unknown ones are skipped. Both values must be
 * present and non-null once the object closes.
 */
package com.veltelio.uniwell.feature.monetization.api.model.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BmiContentApiModel_BmiSettingsApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<BmiContentApiModel.BmiSettingsApiModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("min", "max")

    /**
     * Looked up by the primitive float type and reused for both min and max.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType, emptySet(), "min")

    override fun fromJson(reader: JsonReader): BmiContentApiModel.BmiSettingsApiModel {
        reader.beginObject()
        var min: Float? = null
        var max: Float? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> min = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "min", "min", reader)
                1 -> max = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "max", "max", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"min": 18.5} alone, max stays null and missingProperty is thrown for max. Otherwise
        // both numbers are stored as read, whatever order the keys came in.
        return BmiContentApiModel.BmiSettingsApiModel(
            min = min ?: throw Util.missingProperty("min", "min", reader),
            max = max ?: throw Util.missingProperty("max", "max", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BmiContentApiModel.BmiSettingsApiModel?) {
        // A null model is rejected instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("min")
        this.floatAdapter.toJson(writer, value.min)

        writer.name("max")
        this.floatAdapter.toJson(writer, value.max)

        writer.endObject()
    }
    
    override fun toString(): String = buildString(60) {
        append("GeneratedJsonAdapter(BmiContentApiModel.BmiSettingsApiModel)")
    }
}
