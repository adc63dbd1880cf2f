/*
 * Moshi JSON adapter that maps the JSON keys locale and region onto LocaleApiModel's two string
 * fields. fromJson turns a null result or an absent key into a Moshi data error. It skips unknown
 * keys and keeps the last value when a key repeats. toJson writes locale, then region.
 */
package com.veltelio.uniwell.core.config.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LocaleApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LocaleApiModel>() {
    private val options: Options = Options.of("locale", "region")

    /**
     * Resolved once and reused for both fields, since both are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "locale")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("LocaleApiModel").append(')')
    }

    override fun fromJson(reader: JsonReader): LocaleApiModel {
        var locale: String? = null
        var region: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For {"region":"US","extra":1,"locale":"en"}, region fills branch 1, extra is
            // skipped, and locale fills branch 0.
            when (reader.selectName(options)) {
                0 -> {
                    locale = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locale",
                            "locale", reader)
                }

                1 -> {
                    region = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("region",
                            "region", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Construction waits until endObject, so the keys may arrive in any order.
        return LocaleApiModel(
            locale = locale ?: throw Util.missingProperty("locale", "locale", reader),
            region = region ?: throw Util.missingProperty("region", "region", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LocaleApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("locale")
        stringAdapter.toJson(writer, value.locale)
        writer.name("region")
        stringAdapter.toJson(writer, value.region)
        writer.endObject()
    }
}
