/*
 * Reads and writes PushNotificationsAllowedApiModel as a JSON object with the keys token and
 * timezone. fromJson stores each key in a nullable local, skips unknown keys, and builds the model
 * only after endObject. An absent key therefore throws missingProperty, while an explicit null
 * throws unexpectedNull at once. toJson writes both keys, token first, and throws on a null model.
 */
package com.veltelio.uniwell.data.api.models.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PushNotificationsAllowedApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<PushNotificationsAllowedApiModel>() {

    /**
     * Order matters here: selectName returns 0 for token and 1 for timezone, which must match the
     * when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("token", "timezone")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "token")

    override fun fromJson(reader: JsonReader): PushNotificationsAllowedApiModel {
        var token: String? = null
        var timezone: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
                1 -> timezone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timezone", "timezone", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PushNotificationsAllowedApiModel(
            token = token ?: throw Util.missingProperty("token", "token", reader),
            timezone = timezone ?: throw Util.missingProperty("timezone", "timezone", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: PushNotificationsAllowedApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.name("timezone")
        stringAdapter.toJson(writer, value_.timezone)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 54 is the exact length: 21 for the prefix, 32 for the class name and 1 for the
        // bracket.
        return buildString(capacity = 54) {
            append("GeneratedJsonAdapter(").append("PushNotificationsAllowedApiModel").append(')')
        }
    }
}
