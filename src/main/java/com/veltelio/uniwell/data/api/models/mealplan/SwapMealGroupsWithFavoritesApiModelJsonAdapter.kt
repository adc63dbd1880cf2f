/*
 * Converts SwapMealGroupsWithFavoritesApiModel to and from a JSON object holding "favorites" and
 * "groups". The favorites list uses Moshi's list adapter for SwapCourseApiModel. The groups list
 * uses one for SwapMealGroupApiModel, so each group goes through that class's own rules. fromJson
 * accepts the keys in any order, skips unknown ones and fails if either list is null or absent.
 * toJson writes favorites, then groups.
 */
package com.veltelio.uniwell.data.api.models.mealplan

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.veltelio.uniwell.data.api.models.swap.SwapCourseApiModel

class SwapMealGroupsWithFavoritesApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SwapMealGroupsWithFavoritesApiModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "favorites",
        "groups"
    )

    private val favoritesAdapter: JsonAdapter<List<SwapCourseApiModel>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            SwapCourseApiModel::class.java
        ),
        emptySet(), "favorites"
    )

    /**
     * This list adapter asks Moshi for SwapMealGroupApiModel elements. An error inside any one
     * group fails the whole parse.
     */
    private val groupsAdapter: JsonAdapter<List<SwapMealGroupApiModel>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            SwapMealGroupApiModel::class.java
        ),
        emptySet(), "groupList"
    )

    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(SwapMealGroupsWithFavoritesApiModel)")
    }

    override fun fromJson(reader: JsonReader): SwapMealGroupsWithFavoritesApiModel {
        var favorites: List<SwapCourseApiModel>? = null
        var groupList: List<SwapMealGroupApiModel>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for favorites fails immediately. An empty array is accepted.
                    favorites = favoritesAdapter.fromJson(
                        reader
                    ) ?: throw Util.unexpectedNull(
                        "favorites", "favorites", reader
                    )
                }

                1 -> {
                    // The JSON key is "groups" while the property is groupList, so error messages
                    // carry both names.
                    groupList = groupsAdapter.fromJson(
                        reader
                    ) ?: throw Util.unexpectedNull("groupList", "groups", reader)
                }

                -1 -> {
                    // A key not in options is dropped together with its value, keeping the reader
                    // on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Presence is checked only after endObject because either key may come last. "favorites"
        // is checked first.
        return SwapMealGroupsWithFavoritesApiModel(favorites
            ?: throw Util.missingProperty("favorites", "favorites", reader), groupList
            ?: throw Util.missingProperty("groupList", "groups", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SwapMealGroupsWithFavoritesApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output order is fixed regardless of the order the keys had when read.
        writer.beginObject()
        writer.name("favorites")
        favoritesAdapter.toJson(writer, value.favorites)
        writer.name("groups")
        groupsAdapter.toJson(writer, value.groupList)
        writer.endObject()
    }

}
