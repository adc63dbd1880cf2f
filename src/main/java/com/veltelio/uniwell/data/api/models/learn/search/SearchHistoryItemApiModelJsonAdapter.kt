/*
 * Reads and writes a SearchHistoryItemApiModel as a JSON object with five keys. The kind has its
 * own adapter, id, title and learnId share one String adapter, and media uses a map adapter.
 * fromJson records each key as it arrives, in any order, and builds the model only after the
 * object is closed. It fails if any of the five is null or absent. toJson writes them in the order
 * of options.
 */
package com.veltelio.uniwell.data.api.models.learn.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import learn.LearnGroupKind

class SearchHistoryItemApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<SearchHistoryItemApiModel>() {
    /**
     * selectName maps indices 0 to 4 to these names in this order, so reordering the list would
     * send values to the wrong fields.
     */
    val options: JsonReader.Options = JsonReader.Options.of("type", "id", "title", "learnId", "media")

    val typeAdapter: JsonAdapter<LearnGroupKind> =
        moshi.adapter(LearnGroupKind::class.java, emptySet(), "type")

    /**
     * Reused for id, title and learnId because all three are plain strings; the "id" label names
     * the field only in lookup errors and does not limit which keys the adapter reads.
     */
    val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Describes Map<String, String>, so media must be a JSON object such as {"k":"v"}; an empty
     * object {} is accepted and becomes an empty map.
     */
    val mediaAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                String::class.java
            ), emptySet(), "media"
        )

    override fun fromJson(reader: JsonReader): SearchHistoryItemApiModel {
        var type: LearnGroupKind? = null
        var id: String? = null
        var title: String? = null
        var learnId: String? = null
        var media: Map<String, String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                3 -> learnId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("learnId", "learnId", reader)
                4 -> media = mediaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("media", "media", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The missing keys are checked in turn, so with both title and media absent the error
        // names title, the first one checked.
        return SearchHistoryItemApiModel(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            learnId = learnId ?: throw Util.missingProperty("learnId", "learnId", reader),
            media = media ?: throw Util.missingProperty("media", "media", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SearchHistoryItemApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("learnId")
        stringAdapter.toJson(writer, value.learnId)
        writer.name("media")
        mediaAdapter.toJson(writer, value.media)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SearchHistoryItemApiModel)"
    }
}
