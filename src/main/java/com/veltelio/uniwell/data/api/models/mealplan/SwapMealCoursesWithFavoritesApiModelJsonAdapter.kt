/*
 * Converts SwapMealCoursesWithFavoritesApiModel to and from a JSON object holding two arrays of
 * SwapCourseApiModel, "favorites" and "recommended". One list adapter serves both keys because
 * they share an element type. fromJson collects both lists in any key order and fails if either is
 * null or absent. toJson writes favorites first, then recommended.
 */
package com.veltelio.uniwell.data.api.models.mealplan

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.veltelio.uniwell.data.api.models.swap.SwapCourseApiModel

class SwapMealCoursesWithFavoritesApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SwapMealCoursesWithFavoritesApiModel>() {

    /**
     * Index 0 from selectName means "favorites" and index 1 means "recommended", matching the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "favorites",
        "recommended"
    )
    /**
     * This single adapter decodes and encodes both lists. The trailing "favorites" only names the
     * property it was first requested for.
     */
    private val swapCourseListAdapter: JsonAdapter<List<SwapCourseApiModel>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            SwapCourseApiModel::class.java
        ),
        emptySet(), "favorites"
    )

    override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(SwapMealCoursesWithFavoritesApiModel)")
    }

    override fun fromJson(reader: JsonReader): SwapMealCoursesWithFavoritesApiModel {
        var favorites: List<SwapCourseApiModel>? = null
        var recommended: List<SwapCourseApiModel>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null fails with a message naming "favorites". An empty array is kept
                    // as an empty list.
                    favorites = swapCourseListAdapter.fromJson(
                        reader
                    ) ?: throw Util.unexpectedNull(
                        "favorites", "favorites", reader
                    )
                }

                1 -> {
                    // This is the same adapter as for favorites, but errors here name
                    // "recommended".
                    recommended = swapCourseListAdapter.fromJson(
                        reader
                    ) ?: throw Util.unexpectedNull(
                        "recommended", "recommended", reader
                    )
                }

                -1 -> {
                    // Unknown keys are skipped whole, name then value, so the loop can continue
                    // with the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run left to right, so if both keys are absent the error reports "favorites".
        return SwapMealCoursesWithFavoritesApiModel(favorites
            ?: throw Util.missingProperty("favorites", "favorites", reader), recommended
            ?: throw Util.missingProperty("recommended", "recommended", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SwapMealCoursesWithFavoritesApiModel?) {
        // Null input cannot be written as an object. The message tells callers to use nullSafe()
        // instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("favorites")
        swapCourseListAdapter.toJson(writer, value.favorites)
        writer.name("recommended")
        swapCourseListAdapter.toJson(writer, value.recommended)
        writer.endObject()
    }

}
