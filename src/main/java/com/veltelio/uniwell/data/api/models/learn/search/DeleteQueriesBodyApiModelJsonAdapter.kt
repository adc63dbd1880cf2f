/*
 * Reads and writes DeleteQueriesBodyApiModel as a JSON object with the single key
 * learnSearchQueryIds. fromJson scans names against options, hands the array to a list-of-String
 * adapter taken from Moshi when this instance is built, and rejects null or missing values. toJson
 * emits the same key through that adapter. Both fields are set once and never changed.
 */
package com.veltelio.uniwell.data.api.models.learn.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DeleteQueriesBodyApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<DeleteQueriesBodyApiModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("learnSearchQueryIds")
    private val learnSearchQueryIdsAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "learnSearchQueryIds"
    )

    override fun fromJson(reader: JsonReader): DeleteQueriesBodyApiModel {
        reader.beginObject()
        var learnSearchQueryIds: List<String>? = null
        while (reader.hasNext()) {
            // Names not in options give -1 and are skipped together with their value, so extra
            // keys are ignored; if a key repeats, its last value is kept.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null throws a JsonDataException here, while an empty array
                // passes and yields an empty list.
                0 -> learnSearchQueryIds = learnSearchQueryIdsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "learnSearchQueryIds", "learnSearchQueryIds", reader
                    )

            }
        }
        reader.endObject()

        learnSearchQueryIds ?: throw Util.missingProperty(
            "learnSearchQueryIds", "learnSearchQueryIds", reader
        )

        return DeleteQueriesBodyApiModel(
            learnSearchQueryIds = learnSearchQueryIds
        )
    }

    override fun toJson(writer: JsonWriter, value_: DeleteQueriesBodyApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("learnSearchQueryIds")
        learnSearchQueryIdsAdapter.toJson(writer, value_.learnSearchQueryIds)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DeleteQueriesBodyApiModel)"
}
