/*
 * Reads and writes MonetizationContentApiModel.BodyApiModel as a JSON object holding a single
 * required "text" string. fromJson scans every key, keeps only "text" and constructs the model
 * after endObject. toJson emits exactly that one key.
 */
package com.veltelio.uniwell.feature.monetization.api.model.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MonetizationContentApiModel_BodyApiModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<MonetizationContentApiModel.BodyApiModel>() {
    /**
     * With one name, selectName returns 0 for "text" and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")

    override fun toString(): String = buildString(62) { append("GeneratedJsonAdapter(MonetizationContentApiModel.BodyApiModel)") }

    override fun fromJson(reader: JsonReader): MonetizationContentApiModel.BodyApiModel {
        reader.beginObject()
        var text: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unmatched key is skipped together with its value, so {"text":"a","id":7}
                    // reads as text "a".
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> text = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("text", "text", reader)
            }
        }
        reader.endObject()
        // An object without "text", including {}, throws missingProperty here rather than
        // producing an empty body.
        return MonetizationContentApiModel.BodyApiModel(text = text ?: throw Util.missingProperty("text", "text", reader))
    }

    override fun toJson(writer: JsonWriter, value_: MonetizationContentApiModel.BodyApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }
}
