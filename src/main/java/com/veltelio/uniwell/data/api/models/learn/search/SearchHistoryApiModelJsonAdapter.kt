/*
 * Reads and writes a SearchHistoryApiModel as a JSON object holding two arrays, "searchQueries"
 * and "selectionHistory". Each array is handled by a list adapter that Moshi builds from the
 * element type at construction. fromJson collects both lists in any key order, skips unknown keys
 * and builds the model only once the object is closed. toJson writes the two arrays in a fixed
 * order.
 */
package com.veltelio.uniwell.data.api.models.learn.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SearchHistoryApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<SearchHistoryApiModel>() {
    val options: JsonReader.Options = JsonReader.Options.of("searchQueries", "selectionHistory")

    /**
     * Types.newParameterizedType describes List<SearchQueryApiModel> at runtime, since
     * List::class.java alone loses the element type; Moshi then finds the adapter for each
     * element.
     */
    val searchQueriesAdapter: JsonAdapter<List<SearchQueryApiModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SearchQueryApiModel::class.java
            ), emptySet(), "searchQueries"
        )

    val selectionHistoryAdapter: JsonAdapter<List<SearchHistoryItemApiModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SearchHistoryItemApiModel::class.java
            ), emptySet(), "selectionHistory"
        )

    override fun fromJson(reader: JsonReader): SearchHistoryApiModel {
        var searchQueries: List<SearchQueryApiModel>? = null
        var selectionHistory: List<SearchHistoryItemApiModel>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array is accepted and yields an empty list; only a JSON null value
                // throws, and the error reports the key where it was found.
                0 -> searchQueries = searchQueriesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("searchQueries", "searchQueries", reader)
                1 -> selectionHistory = selectionHistoryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("selectionHistory", "selectionHistory", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key never seen leaves its local null, so for example {"searchQueries":[]} fails here
        // with missingProperty for selectionHistory.
        return SearchHistoryApiModel(
            searchQueries = searchQueries ?: throw Util.missingProperty("searchQueries", "searchQueries", reader),
            selectionHistory = selectionHistory ?: throw Util.missingProperty("selectionHistory", "selectionHistory", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SearchHistoryApiModel?) {
        // Null is rejected rather than written as JSON null; wrapping this adapter with nullSafe()
        // handles null before it reaches here.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("searchQueries")
        searchQueriesAdapter.toJson(writer, value.searchQueries)
        writer.name("selectionHistory")
        selectionHistoryAdapter.toJson(writer, value.selectionHistory)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SearchHistoryApiModel)"
    }
}
