/*
 * Maps an object with the integer keys "min", "max" and "default" to the item model and back,
 * using one Int adapter for all three. Reading requires all three keys with non-null values.
 * Unknown keys are skipped, and a repeated key keeps its last value. No ordering between the three
 * numbers is checked, so a default outside min..max passes through unchanged.
 */
package com.veltelio.uniwell.feature.monetization.api.model.bottomContent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** JSON adapter for BottomHeightInputSettingsItemApiModel. */
class MonetizationBottomContentApiModel_BottomInputHeightApiModel_BottomHeightInputSettingsItemApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MonetizationBottomContentApiModel.BottomInputHeightApiModel.BottomHeightInputSettingsItemApiModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("min", "max", "default")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "min")

    override fun fromJson(reader: JsonReader): MonetizationBottomContentApiModel.BottomInputHeightApiModel.BottomHeightInputSettingsItemApiModel {
        reader.beginObject()
        var min: Int? = null
        var max: Int? = null
        var default: Int? = null
        while (reader.hasNext()) {
            // Indices follow the order in options: 0 is min, 1 is max and 2 is default. A null
            // read for any of them fails at once with unexpectedNull naming that key.
            when (reader.selectName(options)) {
                0 -> min = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("min", "min", reader)
                1 -> max = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("max", "max", reader)
                2 -> default = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("default", "default", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // Worked case: {"min":1,"max":9,"default":5} yields min 1, max 9 and default 5.
        // {"min":1,"max":9} gets through the loop and then throws missingProperty for default
        // here.
        return MonetizationBottomContentApiModel.BottomInputHeightApiModel.BottomHeightInputSettingsItemApiModel(
            min = min ?: throw Util.missingProperty("min", "min", reader),
            max = max ?: throw Util.missingProperty("max", "max", reader),
            default = default ?: throw Util.missingProperty("default", "default", reader)
        )
    }

    /**
     * Writes all three keys in the fixed order min, max, default; a null value is rejected up
     * front with a message pointing callers to nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: MonetizationBottomContentApiModel.BottomInputHeightApiModel.BottomHeightInputSettingsItemApiModel?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("min")
        intAdapter.toJson(writer, value.min)
        writer.name("max")
        intAdapter.toJson(writer, value.max)
        writer.name("default")
        intAdapter.toJson(writer, value.default)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(MonetizationBottomContentApiModel.BottomInputHeightApiModel.BottomHeightInputSettingsItemApiModel)"
}
