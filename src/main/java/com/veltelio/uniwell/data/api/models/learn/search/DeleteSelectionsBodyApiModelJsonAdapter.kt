/*
 * Maps DeleteSelectionsBodyApiModel to a one-key JSON object, learnSelectionHistoryIds, and back.
 * The options table and the list adapter are built once per instance. fromJson consumes the whole
 * object before it checks that the key was present. toJson refuses a null value instead of writing
 * JSON null.
 */
package com.veltelio.uniwell.data.api.models.learn.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DeleteSelectionsBodyApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<DeleteSelectionsBodyApiModel>() {
    /**
     * The position of each name is the number matched in fromJson's when branches, so the two must
     * change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("learnSelectionHistoryIds")
    private val learnSelectionHistoryIdsAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "learnSelectionHistoryIds"
    )

    override fun fromJson(reader: JsonReader): DeleteSelectionsBodyApiModel {
        reader.beginObject()
        var learnSelectionHistoryIds: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> learnSelectionHistoryIds = learnSelectionHistoryIdsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "learnSelectionHistoryIds", "learnSelectionHistoryIds", reader
                    )

            }
        }
        reader.endObject()

        // This check runs after endObject, so the reader already sits past the object when the
        // missing-key JsonDataException is thrown.
        learnSelectionHistoryIds ?: throw Util.missingProperty(
            "learnSelectionHistoryIds", "learnSelectionHistoryIds", reader
        )

        return DeleteSelectionsBodyApiModel(
            learnSelectionHistoryIds = learnSelectionHistoryIds
        )
    }

    override fun toJson(writer: JsonWriter, value_: DeleteSelectionsBodyApiModel?) {
        // Callers that need null output should wrap this adapter with nullSafe(), which writes
        // JSON null before this method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("learnSelectionHistoryIds")
        learnSelectionHistoryIdsAdapter.toJson(writer, value_.learnSelectionHistoryIds)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DeleteSelectionsBodyApiModel)"
}
