/*
 * Reads and writes the imperial height settings object, whose two keys "feet" and "inches" each
 * hold an item object. One nested adapter, obtained from Moshi when this adapter is built, handles
 * both items. fromJson walks the object's keys, keeps the last value seen for each key and skips
 * keys it does not know. It builds the result only after the closing brace, so both keys must be
 * present and non-null. toJson writes both keys in a fixed order, feet first.
 */
package com.veltelio.uniwell.feature.monetization.api.model.bottomContent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** JSON adapter for BottomHeightInputSettingsImperialApiModel. */
class MonetizationBottomContentApiModel_BottomInputHeightApiModel_BottomHeightInputSettingsImperialApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MonetizationBottomContentApiModel.BottomInputHeightApiModel.BottomHeightInputSettingsImperialApiModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("feet", "inches")
    /**
     * One adapter instance serves both properties because they share the item type, and it is
     * resolved once here rather than on every read.
     */
    private val itemAdapter: JsonAdapter<MonetizationBottomContentApiModel.BottomInputHeightApiModel.BottomHeightInputSettingsItemApiModel> =
        moshi.adapter(MonetizationBottomContentApiModel.BottomInputHeightApiModel.BottomHeightInputSettingsItemApiModel::class.java, emptySet(), "feet")

    override fun fromJson(reader: JsonReader): MonetizationBottomContentApiModel.BottomInputHeightApiModel.BottomHeightInputSettingsImperialApiModel {
        reader.beginObject()
        var feet: MonetizationBottomContentApiModel.BottomInputHeightApiModel.BottomHeightInputSettingsItemApiModel? = null
        var inches: MonetizationBottomContentApiModel.BottomInputHeightApiModel.BottomHeightInputSettingsItemApiModel? = null
        while (reader.hasNext()) {
            // selectName matches the next key against options by index: 0 is feet, 1 is inches,
            // and -1 is an unknown key, whose name and value are both skipped so the loop moves on
            // to the next key.
            when (reader.selectName(options)) {
                0 -> feet = itemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feet", "feet", reader)
                1 -> inches = itemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inches", "inches", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // Presence is checked only here, after endObject; for example {"feet":{...}} with no
        // inches key reads through the loop and then throws missingProperty for inches.
        return MonetizationBottomContentApiModel.BottomInputHeightApiModel.BottomHeightInputSettingsImperialApiModel(
            feet = feet ?: throw Util.missingProperty("feet", "feet", reader),
            inches = inches ?: throw Util.missingProperty("inches", "inches", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MonetizationBottomContentApiModel.BottomInputHeightApiModel.BottomHeightInputSettingsImperialApiModel?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("feet")
        itemAdapter.toJson(writer, value.feet)
        writer.name("inches")
        itemAdapter.toJson(writer, value.inches)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(MonetizationBottomContentApiModel.BottomInputHeightApiModel.BottomHeightInputSettingsImperialApiModel)"
}
