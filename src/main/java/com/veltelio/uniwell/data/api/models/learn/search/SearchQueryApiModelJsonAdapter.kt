/*
 * Reads and writes a SearchQueryApiModel as a JSON object with the string keys "id" and "query".
 * Both values go through a single String adapter from Moshi. fromJson takes the keys in any order
 * and skips all others. toJson writes id before query.
 */
package com.veltelio.uniwell.data.api.models.learn.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SearchQueryApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<SearchQueryApiModel>() {
    val options: JsonReader.Options = JsonReader.Options.of("id", "query")
    /**
     * One adapter serves both fields; its "id" label appears only in lookup errors.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): SearchQueryApiModel {
        var id: String? = null
        var query: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> query = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("query", "query", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"query":"q"} sets only query, so this fails with missingProperty for id;
        // {"id":"1","query":null} would already have failed in the loop above.
        return SearchQueryApiModel(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            query = query ?: throw Util.missingProperty("query", "query", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SearchQueryApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("query")
        stringAdapter.toJson(writer, value.query)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SearchQueryApiModel)"
    }
}
