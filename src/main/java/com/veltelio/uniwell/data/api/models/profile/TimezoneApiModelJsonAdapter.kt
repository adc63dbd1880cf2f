/*
 * Converts TimezoneApiModel to and from a JSON object with a single required timezone string.
 * fromJson loops over the keys and skips unknown ones. It builds the model only after endObject
 * and fails if timezone was null or never seen. toJson writes the one key and rejects a null
 * model.
 */
package com.veltelio.uniwell.data.api.models.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TimezoneApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<TimezoneApiModel>() {

    private val options = JsonReader.Options.of("timezone")

    private val timezoneAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "timezone")

    override fun fromJson(reader: JsonReader): TimezoneApiModel {
        reader.beginObject()

        var timezone: String? = null

        while (reader.hasNext()) {
            // selectName returns 0 for timezone and -1 for any other key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    timezone = timezoneAdapter.fromJson(reader)
                    if (timezone == null) {
                        // An explicit null is rejected at once, while absence is only detected
                        // after the loop ends.
                        throw Util.unexpectedNull("timezone", "timezone", reader)
                    }
                }
            }
        }
        reader.endObject()
        if (timezone == null) {
            throw Util.missingProperty("timezone", "timezone", reader)
        }
        return TimezoneApiModel(timezone)
    }

    override fun toJson(writer: JsonWriter, value_: TimezoneApiModel?) {
        // Callers that need to write a null model must wrap this adapter with nullSafe, as the
        // message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("timezone")
        timezoneAdapter.toJson(writer, value_.timezone)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(TimezoneApiModel)"
    }
}
