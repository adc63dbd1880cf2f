/*
 * Reads and writes LocaleApiModel as a JSON object with required string keys "locale" and
 * "region", the element type of the configuration's language list. Parsing scans names with
 * selectName, stores matches, skips anything else along with its value, and then checks both
 * fields after endObject. For example, {"locale":"en","region":"GB","x":1} yields
 * LocaleApiModel("en", "GB") with "x" discarded, while {"locale":"en"} throws for region.
 */
package com.veltelio.uniwell.core.config.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class LocaleApiModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LocaleApiModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("locale", "region")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "locale")

    override fun fromJson(reader: JsonReader): LocaleApiModel {
        var locale: String? = null
        var region: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> locale = stringAdapter.fromJson(reader) ?: throw unexpectedNull("locale", "locale", reader)
                1 -> region = stringAdapter.fromJson(reader) ?: throw unexpectedNull("region", "region", reader)
                -1 -> {
                    // Both calls are needed: skipName consumes the unmatched name and skipValue
                    // consumes its value, including any nested object or array, so the loop stays
                    // aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return LocaleApiModel(
            locale = locale ?: throw missingProperty("locale", "locale", reader),
            region = region ?: throw missingProperty("region", "region", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: LocaleApiModel?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("locale")
        stringAdapter.toJson(writer, value_.locale)
        writer.name("region")
        stringAdapter.toJson(writer, value_.region)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LocaleApiModel)"
}
