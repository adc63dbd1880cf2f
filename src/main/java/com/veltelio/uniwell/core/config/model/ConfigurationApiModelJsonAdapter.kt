/*
 * Reads and writes ConfigurationApiModel, handing the locale list and the BmiOptions object to
 * adapters fetched from Moshi once at construction. fromJson collects each known key into a
 * nullable local and skips unknown keys with their values. It throws after endObject if either
 * required key never appeared, and throws at once on an explicit JSON null. toJson emits
 * "languagesWithRegions" then "bmiOptions", in that order.
 */
package com.veltelio.uniwell.core.config.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ConfigurationApiModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ConfigurationApiModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("languagesWithRegions", "bmiOptions")

    /**
     * Builds the List<LocaleApiModel> type at runtime so Moshi can supply a list adapter that uses
     * the LocaleApiModel adapter for each element; the last argument only names the property in
     * lookup error messages.
     */
    private val listOfLocaleApiModelAdapter: JsonAdapter<List<LocaleApiModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, LocaleApiModel::class.java), emptySet(), "languages")

    private val bmiOptionsAdapter: JsonAdapter<BmiOptions> = moshi.adapter(BmiOptions::class.java, emptySet(), "bmiOptions")

    override fun fromJson(reader: JsonReader): ConfigurationApiModel {
        var languages: List<LocaleApiModel>? = null
        var bmiOptions: BmiOptions? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The Kotlin name "languages" and the JSON name "languagesWithRegions" are both
                // passed so the exception reports each; a repeated key overwrites the earlier
                // value.
                0 -> languages = listOfLocaleApiModelAdapter.fromJson(reader) ?: throw unexpectedNull("languages", "languagesWithRegions", reader)
                1 -> bmiOptions = bmiOptionsAdapter.fromJson(reader) ?: throw unexpectedNull("bmiOptions", "bmiOptions", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return ConfigurationApiModel(
            languages = languages ?: throw missingProperty("languages", "languagesWithRegions", reader),
            bmiOptions = bmiOptions ?: throw missingProperty("bmiOptions", "bmiOptions", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ConfigurationApiModel?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("languagesWithRegions")
        listOfLocaleApiModelAdapter.toJson(writer, value_.languages)
        writer.name("bmiOptions")
        bmiOptionsAdapter.toJson(writer, value_.bmiOptions)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ConfigurationApiModel)"
}
