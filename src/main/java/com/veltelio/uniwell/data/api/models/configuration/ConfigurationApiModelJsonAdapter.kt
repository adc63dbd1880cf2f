/*
 * Maps ConfigurationApiModel to a JSON object holding a languages string array and a nested
 * bmiOptions object. Nested values are delegated. The list goes through a parameterized
 * List<String> adapter, and bmiOptions goes through the adapter Moshi resolves for BmiOptions, so
 * parsing recurses into the nested object. fromJson collects both fields in one pass, skips
 * unknown keys, and rejects null or absent values. toJson writes languages before bmiOptions.
 */
package com.veltelio.uniwell.data.api.models.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST")
class ConfigurationApiModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ConfigurationApiModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("languages", "bmiOptions")

    /**
     * The element type is built with Types.newParameterizedType because List::class.java alone
     * loses the String argument.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "languages",
        )

    private val bmiOptionsAdapter: JsonAdapter<BmiOptions> =
        moshi.adapter(BmiOptions::class.java, emptySet(), "bmiOptions")

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ConfigurationApiModel").append(')')
    }

    override fun fromJson(reader: JsonReader): ConfigurationApiModel {
        var languages: List<String>? = null
        var bmiOptions: BmiOptions? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An empty array is accepted and yields an empty list; only a JSON null or a
                    // missing key fails.
                    languages = listOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("languages", "languages", reader)
                }
                1 -> {
                    bmiOptions = bmiOptionsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("bmiOptions", "bmiOptions", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are detected only here, after endObject, so field order in the input does
        // not matter.
        return ConfigurationApiModel(
            languages = languages ?: throw Util.missingProperty("languages", "languages", reader),
            bmiOptions = bmiOptions
                ?: throw Util.missingProperty("bmiOptions", "bmiOptions", reader),
        )
    }

    /**
     * Output key names and order match the options table, so written JSON parses back through
     * fromJson.
     */
    override fun toJson(writer: JsonWriter, value: ConfigurationApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("languages")
        listOfStringAdapter.toJson(writer, value.languages)
        writer.name("bmiOptions")
        bmiOptionsAdapter.toJson(writer, value.bmiOptions)
        writer.endObject()
    }
}
