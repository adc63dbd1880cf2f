/*
 * Reads and writes a SelectionRequiredApiModel as a JSON object with one string key,
 * conditionName, which must be present and non-null. fromJson scans the keys once, keeping the
 * last conditionName it meets and skipping unknown keys, and checks presence only after the object
 * closes.
 */
package com.veltelio.uniwell.feature.monetization.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SelectionRequiredApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<SelectionRequiredApiModel>() {
    /**
     * selectName matches a key against this list and returns its index, 0 here, or -1 for any
     * other key.
     */
    val options: JsonReader.Options = JsonReader.Options.of("conditionName")
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "conditionName")

    override fun fromJson(reader: JsonReader): SelectionRequiredApiModel {
        reader.beginObject()
        var conditionName: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> conditionName = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'conditionName' was null at ${reader.path}")
                -1 -> {
                    // selectName does not consume an unmatched name, so the name and then its
                    // value must both be skipped to reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SelectionRequiredApiModel(
            conditionName = conditionName ?: throw JsonDataException("Required value 'conditionName' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value: SelectionRequiredApiModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("conditionName")
        stringAdapter.toJson(writer, value.conditionName)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SelectionRequiredApiModel)"
}
