/*
 * Reads and writes ItemsApiModel as a JSON object holding one "items" array, handing each element
 * to a Moshi list adapter built for the model's single type argument. The constructor checks the
 * type arguments and creates that list adapter once, and fromJson and toJson then reuse it on
 * every call. Keys other than "items" are skipped, while an "items" that is null or absent makes
 * reading fail.
 */
package com.veltelio.uniwell.data.api.models.base

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Type

class ItemsApiModelJsonAdapter<I>(moshi: Moshi, types: Array<out Type>) : JsonAdapter<ItemsApiModel<I>>() {

    private val options: JsonReader.Options

    private val itemsAdapter: JsonAdapter<List<I>>

    init {
        // Moshi passes the type arguments of the requested type, so ItemsApiModel<String> gives
        // [String]; any other count stops here before types[0] is read.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [I], but received ${types.size}"
        }
        options = JsonReader.Options.of("items")
        itemsAdapter = moshi.adapter(Types.newParameterizedType(List::class.java, types[0]), emptySet(), "items")
    }

    override fun fromJson(reader: JsonReader): ItemsApiModel<I> {
        var items: List<I>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> items = itemsAdapter.fromJson(reader)
                    ?: throw unexpectedNull("items", "items", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Null here means the "items" key never appeared in the object.
        return ItemsApiModel(
            items = items ?: throw missingProperty("items", "items", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ItemsApiModel<I>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        itemsAdapter.toJson(writer, value_.items)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ItemsApiModel)"
}
