/*
 * Reads and writes a LearnItemBodyApiModel as a JSON object with the keys "learnId" and "type".
 * Each value goes through an adapter taken once from the Moshi instance at construction. fromJson
 * accepts the keys in any order and builds the model only after the object is closed. toJson
 * writes them in a fixed order.
 */
package com.veltelio.uniwell.data.api.models.learn.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import learn.LearnGroupKind

class LearnItemBodyApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<LearnItemBodyApiModel>() {
    /**
     * selectName returns the index of the matched key in this list, so 0 is "learnId", 1 is "type"
     * and -1 is any other name; the when branches rely on this order.
     */
    val options: JsonReader.Options = JsonReader.Options.of("learnId", "type")

    val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "learnId")

    val typeAdapter: JsonAdapter<LearnGroupKind> =
        moshi.adapter(LearnGroupKind::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): LearnItemBodyApiModel {
        var learnId: String? = null
        var type: LearnGroupKind? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once, while an absent key fails only when
                // the model is built; a repeated key overwrites the earlier value.
                0 -> learnId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("learnId", "learnId", reader)
                1 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name and then its value
                    // are skipped, e.g. {"x":1,"learnId":"a",...} ignores x.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return LearnItemBodyApiModel(
            learnId = learnId ?: throw Util.missingProperty("learnId", "learnId", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LearnItemBodyApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("learnId")
        stringAdapter.toJson(writer, value.learnId)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(LearnItemBodyApiModel)"
    }
}
