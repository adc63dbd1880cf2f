/*
 * Converts RecommendedMealsApiModel to and from an object with a single required "items" array.
 * Each element goes through the TrackerFoodApiModel adapter that Moshi supplies. fromJson ignores
 * every other key and throws if "items" is null or absent. toJson writes just that one key.
 */
package com.veltelio.uniwell.data.api.models.trackers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.veltelio.uniwell.data.api.models.dairy.TrackerFoodApiModel

class RecommendedMealsApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecommendedMealsApiModel>() {

    private val options: Options = Options.of("items")

    /**
     * Element decoding is delegated to whatever adapter Moshi resolves for TrackerFoodApiModel.
     */
    private val listOfTrackerFoodAdapter: JsonAdapter<List<TrackerFoodApiModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TrackerFoodApiModel::class.java),
            emptySet(), "items")

    /**
     * 46 is the exact length: 21 for "GeneratedJsonAdapter(", 24 for "RecommendedMealsApiModel"
     * and 1 for ")".
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(")
        append("RecommendedMealsApiModel")
        append(')')
    }

    override fun fromJson(reader: JsonReader): RecommendedMealsApiModel {
        var items: List<TrackerFoodApiModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // "items":null throws, while "items":[] gives an empty list.
                0 -> items = listOfTrackerFoodAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "items", "items", reader
                    )

                else -> {}
            }
        }
        reader.endObject()
        // An object without "items", such as {}, throws missingProperty here.
        return RecommendedMealsApiModel(
            items = items ?: throw missingProperty("items", "items", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RecommendedMealsApiModel?) {
        // Null is rejected unless the adapter is wrapped with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        listOfTrackerFoodAdapter.toJson(writer, value.items)
        writer.endObject()
    }
}
