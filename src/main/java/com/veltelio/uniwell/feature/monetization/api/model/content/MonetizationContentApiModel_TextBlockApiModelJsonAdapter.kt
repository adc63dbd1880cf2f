/*
 * Converts a JSON object with optional title and body strings to and from TextBlockApiModel.
 * Reading fills both from the stream and skips any other key, and writing always emits title then
 * body.
 */
package com.veltelio.uniwell.feature.monetization.api.model.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MonetizationContentApiModel_TextBlockApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<MonetizationContentApiModel.TextBlockApiModel>() {
    val options: JsonReader.Options = JsonReader.Options.of("title", "body")
    /**
     * One nullable String adapter serves both keys, and the field name given here is only used in
     * Moshi's error messages.
     */
    val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    override fun fromJson(reader: JsonReader): MonetizationContentApiModel.TextBlockApiModel {
        reader.beginObject()
        var title: String? = null
        var body: String? = null
        while (reader.hasNext()) {
            // Neither key is checked for null or presence, so a missing key and an explicit null
            // both leave the value null, and a repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader)
                1 -> body = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MonetizationContentApiModel.TextBlockApiModel(
            title = title,
            body = body
        )
    }

    override fun toJson(writer: JsonWriter, value: MonetizationContentApiModel.TextBlockApiModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("title")
        // A null title is handed to the writer as a JSON null, and whether the pair then appears
        // depends on the writer's serializeNulls setting.
        stringAdapter.toJson(writer, value.title)
        writer.name("body")
        stringAdapter.toJson(writer, value.body)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MonetizationContentApiModel.TextBlockApiModel)"
}
