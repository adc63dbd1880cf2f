/*
 * Converts SubscriptionUrlApiModel to and from a JSON object that holds one required url string.
 * fromJson ignores other keys, keeps the last url if the key repeats, and throws when url is
 * absent or null. toJson writes exactly one key.
 */
package com.veltelio.uniwell.data.api.models.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class SubscriptionUrlApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<SubscriptionUrlApiModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

    override fun fromJson(reader: JsonReader): SubscriptionUrlApiModel {
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null here is a JSON null under url; a missing url is caught after the loop
                    // by missingProperty.
                    url = stringAdapter.fromJson(reader) ?: throw unexpectedNull("url", "url", reader)
                }
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SubscriptionUrlApiModel(
            url = url ?: throw missingProperty("url", "url", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: SubscriptionUrlApiModel?) {
        // Null input fails at once, so callers with nullable values need the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    /**
     * 45 = 21 prefix + 23 type name + 1 parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("SubscriptionUrlApiModel").append(')')
    }
}
