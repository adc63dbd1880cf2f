/*
 * Turns a JSON object into ChallengeTipsApiModel and back using Moshi. The constructor looks up
 * adapters once for strings, a Boolean, an Int, a String-to-String map and two lists, and every
 * call reuses them. fromJson collects values into nullable locals while scanning the keys, then
 * builds the model after endObject. It throws for any of the six required keys that never
 * appeared, and passes content and tags through as read. toJson writes the name of each of the
 * eight keys in a fixed order.
 */
package com.veltelio.uniwell.data.api.models.challenge

import com.veltelio.uniwell.data.api.models.learn.articles.LearnContentItemApiModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ChallengeTipsApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<ChallengeTipsApiModel>() {
    /**
     * The index order here drives the when branches below: indices 0 through 5 are the required
     * fields, and 6 and 7 are the optional lists.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "subtitle", "completed", "day", "media", "content", "tags")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "completed")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "day")
    /**
     * Types.newParameterizedType keeps the generic arguments, so Moshi resolves an adapter for a
     * map of strings rather than for a raw Map.
     */
    private val mediaMapAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "media")
    private val contentListAdapter: JsonAdapter<List<LearnContentItemApiModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, LearnContentItemApiModel::class.java), emptySet(), "content")
    private val tagsListAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "tags")

    override fun fromJson(reader: JsonReader): ChallengeTipsApiModel {
        reader.beginObject()
        var id: String? = null
        var title: String? = null
        var subtitle: String? = null
        var completed: Boolean? = null
        var day: Int? = null
        var media: Map<String, String>? = null
        var content: List<LearnContentItemApiModel>? = null
        var tags: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> subtitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtitle", "subtitle", reader)
                3 -> completed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("completed", "completed", reader)
                4 -> day = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("day", "day", reader)
                5 -> media = mediaMapAdapter.fromJson(reader) ?: throw Util.unexpectedNull("media", "media", reader)
                // Unlike the branches above, content and tags have no unexpectedNull check, and an
                // absent key simply leaves the local null.
                6 -> content = contentListAdapter.fromJson(reader)
                7 -> tags = tagsListAdapter.fromJson(reader)
                else -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // For example, an object with every key except day gets through the loop but throws
        // missingProperty for day here. An object lacking only tags yields a model whose tags is
        // null.
        return ChallengeTipsApiModel(
            id ?: throw Util.missingProperty("id", "id", reader),
            title ?: throw Util.missingProperty("title", "title", reader),
            subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
            completed ?: throw Util.missingProperty("completed", "completed", reader),
            day ?: throw Util.missingProperty("day", "day", reader),
            media ?: throw Util.missingProperty("media", "media", reader),
            content, // List может быть null
            tags
        )
    }

    /**
     * A null model throws instead of writing a JSON null, so callers that need a JSON null must
     * wrap this adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: ChallengeTipsApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id"); stringAdapter.toJson(writer, value.id)
        writer.name("title"); stringAdapter.toJson(writer, value.title)
        writer.name("subtitle"); stringAdapter.toJson(writer, value.subtitle)
        writer.name("completed"); booleanAdapter.toJson(writer, value.completed)
        writer.name("day"); intAdapter.toJson(writer, value.day)
        writer.name("media"); mediaMapAdapter.toJson(writer, value.media)
        writer.name("content"); contentListAdapter.toJson(writer, value.content)
        writer.name("tags"); tagsListAdapter.toJson(writer, value.tags)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ChallengeTipsApiModel)"
}
