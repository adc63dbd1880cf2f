/*
 * Converts the spacer model to and from a JSON object with a single required integer height,
 * ignoring any other keys when reading.
 */
package com.veltelio.uniwell.feature.monetization.api.model.bottomContent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MonetizationBottomContentApiModel_BottomSpacerApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<MonetizationBottomContentApiModel.BottomSpacerApiModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("height")

    private val integerAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "height")

    override fun fromJson(reader: JsonReader): MonetizationBottomContentApiModel.BottomSpacerApiModel {
        reader.beginObject()
        var height: Int? = null
        while (reader.hasNext()) {
            // selectName yields 0 for height and -1 for any other name. For -1, both the name and
            // its whole value, nested or not, are skipped so the reader stays aligned on the next
            // key.
            when (reader.selectName(options)) {
                0 -> height = integerAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "height", "height", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Height is checked only here, so a body like {} or {"size": 4} throws missingProperty,
        // and a repeated height key keeps the last value read.
        return MonetizationBottomContentApiModel.BottomSpacerApiModel(
            height = height ?: throw Util.missingProperty("height", "height", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MonetizationBottomContentApiModel.BottomSpacerApiModel?) {
        // Null input is refused here, so callers that need nullable output must wrap this adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("height")
        this.integerAdapter.toJson(writer, value.height)

        writer.endObject()
    }
    
    override fun toString(): String = buildString(76) {
        append("GeneratedJsonAdapter(MonetizationBottomContentApiModel.BottomSpacerApiModel)")
    }
}
