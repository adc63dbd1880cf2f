/*
 * Converts the JSON object holding a weight range, a default value and an error text to and from
 * WeightSettingsApiModel using Moshi. All four fields are required and non-null. fromJson collects
 * them in any order, skips unknown names, and builds the model directly, with no bitmask or
 * reflective constructor. toJson writes the four fields in the order of the options table.
 */
package com.veltelio.uniwell.feature.monetization.api.model.content

import com.veltelio.uniwell.feature.monetization.api.model.content.UserSelectionContentApiModel.WeightApiModel.WeightSettingsApiModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserSelectionContentApiModel_WeightApiModel_WeightSettingsApiModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WeightSettingsApiModel>() {
    /**
     * Positions 0 to 3 in this table are the branch numbers used in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "min",
        "max",
        "default",
        "errorText",
    )

    /**
     * Shared by min, max and default.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "min",
    )

    private val errorTextAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "errorText",
    )

    /**
     * A field that is absent fails at construction through missingProperty, while a field given as
     * JSON null fails as it is read. Either way, no partly filled model is returned.
     */
    override fun fromJson(reader: JsonReader): WeightSettingsApiModel {
        var min: Int? = null
        var max: Int? = null
        var default: Int? = null
        var errorText: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume an unknown name, so the name is skipped before
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    min = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("min", "min", reader)
                }

                1 -> {
                    max = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("max", "max", reader)
                }

                2 -> {
                    default = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("default", "default", reader)
                }

                3 -> {
                    errorText = errorTextAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("errorText", "errorText", reader)
                }
            }
        }
        reader.endObject()
        // The values are checked in parameter order, so when several are missing the error names
        // the first of min, max, default and errorText.
        return WeightSettingsApiModel(
            min = min ?: throw Util.missingProperty("min", "min", reader),
            max = max ?: throw Util.missingProperty("max", "max", reader),
            default = default ?: throw Util.missingProperty("default", "default", reader),
            errorText = errorText ?: throw Util.missingProperty("errorText", "errorText", reader),
        )
    }

    override fun toJson(writer: JsonWriter, `value`: WeightSettingsApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("min")
        intAdapter.toJson(writer, value.min)
        writer.name("max")
        intAdapter.toJson(writer, value.max)
        writer.name("default")
        intAdapter.toJson(writer, value.default)
        writer.name("errorText")
        errorTextAdapter.toJson(writer, value.errorText)
        writer.endObject()
    }

    override fun toString(): String {
        // 88 is only a starting capacity for the builder, and the resulting string is the same for
        // any value.
        return buildString(88) {
            append("GeneratedJsonAdapter(")
            append("UserSelectionContentApiModel.WeightApiModel.WeightSettingsApiModel")
            append(')')
        }
    }
}
