/*
 * Serializes SwapSearchPopularRequestApiModel as a JSON object holding two string arrays. fromJson
 * matches names against options, skips any other key and stores each array in a nullable local. It
 * then requires both arrays to be present and non-null before it builds the model. toJson writes
 * "recentSearches" and then "popularSearches" through the same list adapter.
 */
package com.veltelio.uniwell.data.api.models.swap

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class SwapSearchPopularRequestApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SwapSearchPopularRequestApiModel>() {

    private val options: Options = Options.of("recentSearches", "popularSearches")

    /**
     * One List<String> adapter handles both properties; "recentSearches" is only the name passed
     * to moshi.adapter.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "recentSearches"
    )

    /**
     * 54 is the exact length: 21 for "GeneratedJsonAdapter(", 32 for
     * "SwapSearchPopularRequestApiModel" and 1 for ")".
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(")
        append("SwapSearchPopularRequestApiModel")
        append(')')
    }

    override fun fromJson(reader: JsonReader): SwapSearchPopularRequestApiModel {
        var recentSearches: List<String>? = null
        var popularSearches: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The entire value is skipped, whatever its shape, so the loop resumes at the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }

                // An empty array is accepted as an empty list; only JSON null throws here.
                0 -> recentSearches = listOfStringAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "recentSearches", "recentSearches", reader
                    )

                1 -> popularSearches = listOfStringAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "popularSearches", "popularSearches", reader
                    )

                else -> {}
            }
        }
        reader.endObject()
        // Both lists are required; e.g. an object with only "recentSearches" throws
        // missingProperty for "popularSearches".
        return SwapSearchPopularRequestApiModel(
            recentSearches = recentSearches
                ?: throw missingProperty("recentSearches", "recentSearches", reader),
            popularSearches = popularSearches ?: throw missingProperty(
                "popularSearches", "popularSearches", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: SwapSearchPopularRequestApiModel?) {
        // Null models are rejected unless the adapter is wrapped with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("recentSearches")
        listOfStringAdapter.toJson(writer, value.recentSearches)
        writer.name("popularSearches")
        listOfStringAdapter.toJson(writer, value.popularSearches)
        writer.endObject()
    }
}
