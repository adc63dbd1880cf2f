/*
 * Converts MonetizationContentApiModel.ContentButtonApiModel to and from a JSON object with four
 * required string fields: style, text, url and action. fromJson collects them in any order into
 * nullable locals, ignores unknown keys, then requires all four at construction. toJson always
 * writes them in the declared order.
 */
package com.veltelio.uniwell.feature.monetization.api.model.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MonetizationContentApiModel_ContentButtonApiModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<MonetizationContentApiModel.ContentButtonApiModel>() {
    /**
     * Indices 0 to 3 follow this list, so adding a key means appending a name here and a matching
     * when branch below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("style", "text", "url", "action")

    /**
     * All four fields share this String adapter because they have the same type and no qualifier
     * annotations.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "style")

    override fun toString(): String = buildString(71) { append("GeneratedJsonAdapter(MonetizationContentApiModel.ContentButtonApiModel)") }

    override fun fromJson(reader: JsonReader): MonetizationContentApiModel.ContentButtonApiModel {
        reader.beginObject()
        var style: String? = null
        var text: String? = null
        var url: String? = null
        var action: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An extra key is discarded with its value, which keeps the loop aligned on
                    // the next name.
                    reader.skipName()
                    reader.skipValue()
                }

                // Each branch turns an explicit JSON null into an error naming that field, so
                // {"style":null} fails at style.
                0 -> style = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("style", "style", reader)

                1 -> text = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("text", "text", reader)

                2 -> url = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("url", "url", reader)

                3 -> action = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("action", "action", reader)
            }
        }
        reader.endObject()
        // The elvis checks run in argument order, so when both url and action are absent the error
        // reports url.
        return MonetizationContentApiModel.ContentButtonApiModel(
            style = style ?: throw Util.missingProperty("style", "style", reader),
            text = text ?: throw Util.missingProperty("text", "text", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader),
            action = action ?: throw Util.missingProperty("action", "action", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MonetizationContentApiModel.ContentButtonApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output order is fixed as style, text, url, action, whatever order the input used.
        writer.beginObject()
        writer.name("style")
        stringAdapter.toJson(writer, value_.style)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("action")
        stringAdapter.toJson(writer, value_.action)
        writer.endObject()
    }
}
