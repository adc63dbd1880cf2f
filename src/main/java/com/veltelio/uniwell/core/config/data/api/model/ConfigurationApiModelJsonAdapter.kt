/*
 * Moshi JSON adapter for the configuration object that hands each field to a nested adapter. The
 * list field uses a parameterized List<LocaleApiModel> adapter, and the BMI field uses
 * BmiOptionsApiModel's adapter. Both adapters are looked up once at construction. fromJson
 * collects the two values while scanning keys, then builds the model after endObject. toJson
 * writes the same two keys in a fixed order.
 */
package com.veltelio.uniwell.core.config.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ConfigurationApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConfigurationApiModel>() {
    /**
     * The JSON name languagesWithRegions differs from the property name languages, so matching
     * must use the JSON name.
     */
    private val options: Options = Options.of("languagesWithRegions", "bmiOptions")

    private val languagesAdapter: JsonAdapter<List<LocaleApiModel>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, LocaleApiModel::class.java),
            emptySet(), "languages")

    private val bmiOptionsAdapter: JsonAdapter<BmiOptionsApiModel> =
            moshi.adapter(BmiOptionsApiModel::class.java, emptySet(), "bmiOptions")

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ConfigurationApiModel").append(')')
    }

    override fun fromJson(reader: JsonReader): ConfigurationApiModel {
        var languages: List<LocaleApiModel>? = null
        var bmiOptions: BmiOptionsApiModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Errors name the Kotlin property first and the JSON key second, e.g.
                    // languages then languagesWithRegions.
                    languages = languagesAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("languages", "languagesWithRegions", reader)
                }

                1 -> {
                    bmiOptions = bmiOptionsAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("bmiOptions", "bmiOptions", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both fields are required: an object with only bmiOptions, for example, fails here rather
        // than getting a default list.
        return ConfigurationApiModel(
            languages = languages ?: throw Util.missingProperty("languages",
                    "languagesWithRegions", reader),
            bmiOptions = bmiOptions ?: throw Util.missingProperty("bmiOptions", "bmiOptions", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ConfigurationApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("languagesWithRegions")
        // Written under the JSON name rather than the property name, so fromJson can read the
        // output back.
        languagesAdapter.toJson(writer, value.languages)
        writer.name("bmiOptions")
        bmiOptionsAdapter.toJson(writer, value.bmiOptions)
        writer.endObject()
    }
}
