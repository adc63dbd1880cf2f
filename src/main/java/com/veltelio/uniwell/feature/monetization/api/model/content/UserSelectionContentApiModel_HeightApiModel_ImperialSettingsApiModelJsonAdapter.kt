/*
 * Maps the imperial height block, a JSON object with feet and inches, to ImperialSettingsApiModel
 * and back. Each key holds a full HeightSettingsApiModel object with min, max, default and
 * errorText, and both keys are decoded and encoded through the same nested adapter. Both keys are
 * required, so the primary constructor is called directly.
 */
package com.veltelio.uniwell.feature.monetization.api.model.content


import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class UserSelectionContentApiModel_HeightApiModel_ImperialSettingsApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<UserSelectionContentApiModel.HeightApiModel.ImperialSettingsApiModel>() {
    val options: JsonReader.Options = JsonReader.Options.of("feet", "inches")

    /**
     * This adapter is requested once and reused for both feet and inches, so any change to how
     * HeightSettingsApiModel is read affects both units alike.
     */
    val heightSettingsAdapter: JsonAdapter<UserSelectionContentApiModel.HeightApiModel.HeightSettingsApiModel> = moshi.adapter(UserSelectionContentApiModel.HeightApiModel.HeightSettingsApiModel::class.java, emptySet(), "feet")

    override fun toString(): String = buildString(90) { append("GeneratedJsonAdapter(UserSelectionContentApiModel.HeightApiModel.ImperialSettingsApiModel)") }

    override fun fromJson(reader: JsonReader): UserSelectionContentApiModel.HeightApiModel.ImperialSettingsApiModel? {
        var feet: UserSelectionContentApiModel.HeightApiModel.HeightSettingsApiModel? = null
        var inches: UserSelectionContentApiModel.HeightApiModel.HeightSettingsApiModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    feet = this.heightSettingsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feet", "feet", reader)
                }
                1 -> {
                    // A null value fails immediately with unexpectedNull, while a missing key
                    // fails only after endObject with missingProperty, so the two cases report
                    // different errors.
                    inches = this.heightSettingsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inches", "inches", reader)
                }
                -1 -> {
                    // Unlisted keys are dropped, name and then value, without failing the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserSelectionContentApiModel.HeightApiModel.ImperialSettingsApiModel(
            feet ?: throw Util.missingProperty("feet", "feet", reader),
            inches ?: throw Util.missingProperty("inches", "inches", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UserSelectionContentApiModel.HeightApiModel.ImperialSettingsApiModel?): Unit {
        // Null values are rejected here instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("feet")
        this.heightSettingsAdapter.toJson(writer, value.feet)
        writer.name("inches")
        this.heightSettingsAdapter.toJson(writer, value.inches)
        writer.endObject()
    }
}
