/*
 * Turns ExploreFeedApiModel into a JSON object holding one items map of string keys to workout
 * lists, and reads it back. A nested adapter built from Moshi reads or writes the whole map in one
 * call. The outer loop only finds the items key and skips any other.
 */
package com.veltelio.uniwell.data.api.models.workout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ExploreFeedApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<ExploreFeedApiModel>() {

    val options: JsonReader.Options = JsonReader.Options.of("items")

    /**
     * Builds the Map<String, List<WorkoutApiModel>> type at runtime so Moshi can find adapters for
     * the map values and their list elements; the raw Map class alone would not carry those
     * element types.
     */
    val itemsAdapter: JsonAdapter<Map<String, List<WorkoutApiModel>>> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            Types.newParameterizedType(List::class.java, WorkoutApiModel::class.java)
        ),
        emptySet(),
        "items"
    )

    override fun fromJson(reader: JsonReader): ExploreFeedApiModel {
        var items: Map<String, List<WorkoutApiModel>>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The whole nested map is read in one call; a JSON null for items throws instead
                // of giving an empty map.
                0 -> items = itemsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("items", "items", reader)
                -1 -> {
                    // Other top-level keys are skipped with their values, so unknown fields do not
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An absent items key throws, while items set to {} gives an empty map and passes.
        return ExploreFeedApiModel(
            items ?: throw Util.missingProperty("items", "items", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ExploreFeedApiModel?) {
        // Null models are refused here; a caller that needs null output must wrap this adapter
        // with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        itemsAdapter.toJson(writer, value.items)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ExploreFeedApiModel)"
}
