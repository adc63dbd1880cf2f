/*
 * Reads and writes one weight bound set: the integer keys "min", "max" and "default", all required
 * and all handled by a single Int adapter. The read loop records whichever keys arrive, ignores
 * others and checks for gaps only after the object closes. Values are passed to the model as read,
 * with no check that default lies between min and max.
 */
package com.veltelio.uniwell.feature.monetization.api.model.bottomContent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** JSON adapter for BottomWeightInputSettingsItemApiModel. */
class MonetizationBottomContentApiModel_BottomInputWeightApiModel_BottomWeightInputSettingsItemApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MonetizationBottomContentApiModel.BottomInputWeightApiModel.BottomWeightInputSettingsItemApiModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("min", "max", "default")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "min")

    override fun fromJson(reader: JsonReader): MonetizationBottomContentApiModel.BottomInputWeightApiModel.BottomWeightInputSettingsItemApiModel {
        reader.beginObject()
        var min: Int? = null
        var max: Int? = null
        var default: Int? = null
        while (reader.hasNext()) {
            // selectName returns 0, 1 or 2 for min, max and default, or -1 for any other key. The
            // -1 branch consumes both the name and the value so the loop can move on to the next
            // key.
            when (reader.selectName(options)) {
                0 -> min = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("min", "min", reader)
                1 -> max = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("max", "max", reader)
                2 -> default = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("default", "default", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // For input {"max":200,"default":70,"min":30}, key order does not matter and the result is
        // min 30, max 200, default 70; leaving out any one key throws missingProperty here.
        return MonetizationBottomContentApiModel.BottomInputWeightApiModel.BottomWeightInputSettingsItemApiModel(
            min = min ?: throw Util.missingProperty("min", "min", reader),
            max = max ?: throw Util.missingProperty("max", "max", reader),
            default = default ?: throw Util.missingProperty("default", "default", reader)
        )
    }

    /**
     * Output always has the three keys in the order min, max, default, whatever order they were
     * read in.
     */
    override fun toJson(writer: JsonWriter, value: MonetizationBottomContentApiModel.BottomInputWeightApiModel.BottomWeightInputSettingsItemApiModel?) {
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
        "GeneratedJsonAdapter(MonetizationBottomContentApiModel.BottomInputWeightApiModel.BottomWeightInputSettingsItemApiModel)"
}
