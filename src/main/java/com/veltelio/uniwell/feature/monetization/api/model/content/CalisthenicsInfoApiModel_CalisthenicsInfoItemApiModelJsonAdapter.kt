/*
 * Reads and writes a calisthenics info item as a JSON object with the two required string keys
 * icon and text. fromJson rejects a null or absent value for either key, and it drops unknown
 * keys. toJson writes icon and then text with a single shared adapter.
 */
package com.veltelio.uniwell.feature.monetization.api.model.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CalisthenicsInfoApiModel_CalisthenicsInfoItemApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<CalisthenicsInfoApiModel.CalisthenicsInfoItemApiModel>() {
    val options: JsonReader.Options = JsonReader.Options.of("icon", "text")
    /**
     * One String adapter serves both icon and text because they have the same type and no
     * qualifier annotations.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "icon")

    override fun fromJson(reader: JsonReader): CalisthenicsInfoApiModel.CalisthenicsInfoItemApiModel {
        reader.beginObject()
        var icon: String? = null
        var text: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon", reader)
                // Branch 1 matches text, the second entry in options; a JSON null throws at once,
                // and a missing key throws after endObject.
                1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CalisthenicsInfoApiModel.CalisthenicsInfoItemApiModel(
            icon ?: throw Util.missingProperty("icon", "icon", reader),
            text ?: throw Util.missingProperty("text", "text", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CalisthenicsInfoApiModel.CalisthenicsInfoItemApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("icon")
        stringAdapter.toJson(writer, value_.icon)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(75) { append("GeneratedJsonAdapter(CalisthenicsInfoApiModel.CalisthenicsInfoItemApiModel)") }
    }
}
