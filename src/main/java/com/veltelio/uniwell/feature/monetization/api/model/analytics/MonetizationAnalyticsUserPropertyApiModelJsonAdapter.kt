/*
 * Reads and writes a MonetizationAnalyticsUserPropertyApiModel as a JSON object holding one
 * required string, name. fromJson skips unknown keys and lets a later name overwrite an earlier
 * one; a JSON null for name throws at once, while an absent name throws only after the object is
 * closed.
 */
package com.veltelio.uniwell.feature.monetization.api.model.analytics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MonetizationAnalyticsUserPropertyApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<MonetizationAnalyticsUserPropertyApiModel>() {
    val options: JsonReader.Options = JsonReader.Options.of("name")
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): MonetizationAnalyticsUserPropertyApiModel {
        reader.beginObject()
        var name: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'name' was null at ${reader.path}")
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Throwing here, not inside the loop, is what catches an object with no name key; the
        // message carries the reader's current path.
        return MonetizationAnalyticsUserPropertyApiModel(
            name = name ?: throw JsonDataException("Required value 'name' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: MonetizationAnalyticsUserPropertyApiModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MonetizationAnalyticsUserPropertyApiModel)"
}
