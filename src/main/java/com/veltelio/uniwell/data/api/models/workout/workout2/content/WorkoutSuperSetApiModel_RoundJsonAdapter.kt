/*
 * Reads and writes one round of a super set: a JSON object holding a type string and a content
 * list of WorkoutPlayingItemApiModel values, with each item handed to the playing-item adapter.
 * When parsing, both keys are required and may not be null, and unknown keys are skipped. When
 * writing, both keys are always emitted in a fixed order.
 */
package com.veltelio.uniwell.data.api.models.workout.workout2.content

import com.veltelio.uniwell.data.api.models.workout.workout2.playin.WorkoutPlayingItemApiModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class WorkoutSuperSetApiModel_RoundJsonAdapter(moshi: Moshi) : JsonAdapter<WorkoutSuperSetApiModel.Round>() {

    /**
     * Branch numbers 0 and 1 in fromJson are positions in this table.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type", "content",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "type"
    )

    private val playingItemListAdapter: JsonAdapter<List<WorkoutPlayingItemApiModel>> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            WorkoutPlayingItemApiModel::class.java
        ),
        emptySet(),
        "content"
    )

    override fun fromJson(reader: JsonReader): WorkoutSuperSetApiModel.Round {
        var type: String? = null
        // Both values stay null until their keys appear, which is how a missing key is told apart
        // after the loop.
        var content: List<WorkoutPlayingItemApiModel>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    type = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)

                1 ->
                    content = playingItemListAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("content", "content", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an input of {"type":"x"} with no content gets through the loop but throws here,
        // naming content.
        return WorkoutSuperSetApiModel.Round(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            content = content ?: throw Util.missingProperty("content", "content", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: WorkoutSuperSetApiModel.Round?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        with(writer) {
            beginObject()
            name("type")
            stringAdapter.toJson(writer, value.type)
            name("content")
            playingItemListAdapter.toJson(writer, value.content)
            endObject()
        }
    }

    override fun toString(): String {
        // 51 is the exact length of the label.
        return buildString(51) {
            append("GeneratedJsonAdapter(WorkoutSuperSetApiModel.Round)")
        }
    }
}
