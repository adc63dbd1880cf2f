/*
 * Converts a JSON object with a single integer height to and from SpacerApiModel using Moshi's
 * streaming reader and writer. fromJson matches keys against options, skips unknown ones and
 * requires height, while toJson writes height back as the only key.
 */
package com.veltelio.uniwell.feature.monetization.api.model.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MonetizationContentApiModel_SpacerApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<MonetizationContentApiModel.SpacerApiModel>() {
    val options: JsonReader.Options = JsonReader.Options.of("height")
    /**
     * Primitive int adapter: a JSON null makes it return null, which the read loop turns into an
     * unexpected-null error.
     */
    val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "height")

    override fun fromJson(reader: JsonReader): MonetizationContentApiModel.SpacerApiModel {
        reader.beginObject()
        var height: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> height = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("height", "height", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MonetizationContentApiModel.SpacerApiModel(
            height = height ?: throw Util.missingProperty("height", "height", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MonetizationContentApiModel.SpacerApiModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("height")
        intAdapter.toJson(writer, value.height)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MonetizationContentApiModel.SpacerApiModel)"
}
