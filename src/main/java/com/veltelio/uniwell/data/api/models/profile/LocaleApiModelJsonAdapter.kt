/*
 * Converts LocaleApiModel to and from a JSON object with two string fields. One string adapter
 * decodes and encodes both fields, and selectName maps each key to a branch by its position in
 * options. Both fields must be present and non-null, or reading throws. toJson always writes
 * locale before region.
 */
package com.veltelio.uniwell.data.api.models.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class LocaleApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<LocaleApiModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("locale", "region")

    /**
     * Although "locale" is passed here, this one adapter also serves the region field in both
     * fromJson and toJson.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "locale")

    override fun fromJson(reader: JsonReader): LocaleApiModel {

        var locale: String? = null
        var region: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Branch indices follow the order in options: "locale" is 0 and "region" is 1, so
            // reordering options without the branches would swap the fields.
            when (reader.selectName(options)) {
                0 -> locale = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locale", "locale", reader)
                1 -> region = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("region", "region", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If both keys are absent, the locale check runs first, so the error names locale.
        return LocaleApiModel(
            locale = locale ?: throw Util.missingProperty("locale", "locale", reader),
            region = region ?: throw Util.missingProperty("region", "region", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: LocaleApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("locale")
        stringAdapter.toJson(writer, value_.locale)

        writer.name("region")
        stringAdapter.toJson(writer, value_.region)

        writer.endObject()
    }

    /**
     * 36 is 21 for the prefix plus 14 for "LocaleApiModel" plus 1.
     */
    override fun toString() = buildString(36) { append("GeneratedJsonAdapter(").append("LocaleApiModel").append(')') }
}
