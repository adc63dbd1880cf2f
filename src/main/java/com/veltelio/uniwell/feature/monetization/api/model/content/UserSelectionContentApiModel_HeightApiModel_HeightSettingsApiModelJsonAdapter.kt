/*
 * Maps a JSON object with the keys min, max, default and errorText to HeightSettingsApiModel and
 * back. All four are required, so fromJson calls the primary constructor directly, with no mask or
 * reflection. A JSON null or a missing key for any of them makes fromJson throw. The key default
 * is bound to the property defaultValue in both directions.
 */
package com.veltelio.uniwell.feature.monetization.api.model.content


import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class UserSelectionContentApiModel_HeightApiModel_HeightSettingsApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<UserSelectionContentApiModel.HeightApiModel.HeightSettingsApiModel>() {
    val options: JsonReader.Options = JsonReader.Options.of("min", "max", "default", "errorText")

    /**
     * A single Int adapter, built for primitive int, serves min, max and default.
     */
    val intAdapter: JsonAdapter<Int> = moshi.adapter(Integer.TYPE, emptySet(), "min")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "errorText")

    override fun toString(): String = buildString(88) { append("GeneratedJsonAdapter(UserSelectionContentApiModel.HeightApiModel.HeightSettingsApiModel)") }

    override fun fromJson(reader: JsonReader): UserSelectionContentApiModel.HeightApiModel.HeightSettingsApiModel? {
        var min: Int? = null
        var max: Int? = null
        var defaultValue: Int? = null
        var errorText: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    min = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("min", "min", reader)
                }
                1 -> {
                    max = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("max", "max", reader)
                }
                2 -> {
                    defaultValue = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("default", "default", reader)
                }
                3 -> {
                    errorText = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorText", "errorText", reader)
                }
                -1 -> {
                    // The unlisted name is consumed first and then its value, so extra keys do not
                    // fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Values are taken as read, and no relation between min, max and default is checked here;
        // for min 100 and max 50 the object is still built.
        return UserSelectionContentApiModel.HeightApiModel.HeightSettingsApiModel(
            min ?: throw Util.missingProperty("min", "min", reader),
            max ?: throw Util.missingProperty("max", "max", reader),
            defaultValue ?: throw Util.missingProperty("default", "default", reader),
            errorText ?: throw Util.missingProperty("errorText", "errorText", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UserSelectionContentApiModel.HeightApiModel.HeightSettingsApiModel?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("min")
        this.intAdapter.toJson(writer, value.min)
        writer.name("max")
        this.intAdapter.toJson(writer, value.max)
        // defaultValue goes out under the key default, the same name that fromJson reads.
        writer.name("default")
        this.intAdapter.toJson(writer, value.defaultValue)
        writer.name("errorText")
        this.stringAdapter.toJson(writer, value.errorText)
        writer.endObject()
    }
}
