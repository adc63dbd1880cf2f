/*
 * Reads and writes UserSelectionContentApiModel.AgeApiModel.AgeSettingsApiModel as a JSON object
 * with four required keys. fromJson collects min, max, default and errorText in any order, skips
 * unknown keys, and builds the model once the object closes. There is no default-value path, so
 * any key that is absent or null fails the parse. toJson writes the same four keys in a fixed
 * order.
 */
package com.veltelio.uniwell.feature.monetization.api.model.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserSelectionContentApiModel_AgeApiModel_AgeSettingsApiModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserSelectionContentApiModel.AgeApiModel.AgeSettingsApiModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("min", "max", "default", "errorText")

    /**
     * One Int adapter is reused for min, max and default. Moshi's Int adapter rejects non-integer
     * numbers and values outside Int range.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "min")
    private val errorTextAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "errorText")

    @Suppress("LongMethod", "CyclomaticComplexMethod")
    override fun fromJson(reader: JsonReader): UserSelectionContentApiModel.AgeApiModel.AgeSettingsApiModel {
        reader.beginObject()
        var min: Int? = null
        var max: Int? = null
        // Holds the JSON key "default", which is passed to the model's defaultValue parameter.
        // toJson maps it back under the same key.
        var default: Int? = null
        var errorText: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Each key rejects an explicit JSON null with unexpectedNull. A repeated key
                // overwrites its earlier value.
                0 -> min = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("min", "min", reader)
                1 -> max = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("max", "max", reader)
                2 -> default = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("default", "default", reader)
                3 -> errorText = errorTextAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("errorText", "errorText", reader)
                else -> Unit
            }
        }
        reader.endObject()

        // Only presence is checked here. Any relation between min, max and default is accepted as
        // parsed.
        return UserSelectionContentApiModel.AgeApiModel.AgeSettingsApiModel(
            min = min ?: throw Util.missingProperty("min", "min", reader),
            max = max ?: throw Util.missingProperty("max", "max", reader),
            defaultValue = default ?: throw Util.missingProperty("default", "default", reader),
            errorText = errorText ?: throw Util.missingProperty("errorText", "errorText", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: UserSelectionContentApiModel.AgeApiModel.AgeSettingsApiModel?) {
        // A null model throws instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in this order, whatever order they were read in.
        writer.beginObject()
        writer.name("min")
        intAdapter.toJson(writer, value.min)
        writer.name("max")
        intAdapter.toJson(writer, value.max)
        writer.name("default")
        intAdapter.toJson(writer, value.defaultValue)
        writer.name("errorText")
        errorTextAdapter.toJson(writer, value.errorText)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserSelectionContentApiModel.AgeApiModel.AgeSettingsApiModel)"
}
