/*
 * Reads and writes the JSON object {"items": [...]} for the generic food collection through Moshi.
 * The constructor receives the one concrete type argument, builds the List<T> type from it, and
 * asks Moshi once for the matching list adapter. After that, fromJson and toJson pass the array to
 * that adapter. Unknown keys are skipped, but a missing or null items value makes reading fail.
 */
package com.veltelio.uniwell.data.api.models.trackers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

@Suppress("unused")
internal class TrackedFoodCollectionApiModelJsonAdapter<FoodApiModel>(moshi: Moshi, types: Array<Type>) :
    JsonAdapter<TrackedFoodCollectionApiModel<FoodApiModel>>() {

    private val options: JsonReader.Options = JsonReader.Options.of("items")

    private val itemsAdapter: JsonAdapter<List<FoodApiModel>>

    init {
        // Exactly one type argument is accepted; an array of zero or two types throws
        // IllegalArgumentException here.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [FoodApiModel], " +
                    "but received ${types.size}"
        }
        val type0 = types[0]
        val type1 = Types.newParameterizedType(List::class.java, type0)
        itemsAdapter = moshi.adapter(type1, emptySet(), "items")
    }

    override fun fromJson(reader: JsonReader): TrackedFoodCollectionApiModel<FoodApiModel> {
        var items: List<FoodApiModel>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "items" and -1 for any other key; if "items" appears twice,
            // the later list overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> items = itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "items", "items",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without an items key, such as {}, reaches this point with items still null and
        // throws.
        return TrackedFoodCollectionApiModel(
            items = items ?: throw Util.missingProperty("items", "items", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TrackedFoodCollectionApiModel<FoodApiModel>?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("items")
        itemsAdapter.toJson(writer, value_.items)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(TrackedFoodCollectionApiModel)"
}
