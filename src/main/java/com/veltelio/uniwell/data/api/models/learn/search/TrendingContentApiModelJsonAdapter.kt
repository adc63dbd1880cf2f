/*
 * Reads and writes a TrendingContentApiModel<T> as a JSON object with one key, "items". A List<T>
 * adapter, built from the element type passed in at construction, converts that key's array. The
 * caller must supply the concrete T in types, since the adapter cannot learn it from the class
 * alone.
 */
package com.veltelio.uniwell.data.api.models.learn.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class TrendingContentApiModelJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<TrendingContentApiModel<T>>() {
    val options: JsonReader.Options = JsonReader.Options.of("items")

    val listAdapter: JsonAdapter<List<T>>

    init {
        // Exactly one type argument is needed because the model has one type variable; for
        // example, passing two types throws IllegalArgumentException before any adapter is built.
        require(types.size == 1) { "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"}
        listAdapter = moshi.adapter(Types.newParameterizedType(List::class.java, types[0]), emptySet(), "content")
    }

    override fun fromJson(reader: JsonReader): TrendingContentApiModel<T> {
        var content: List<T>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The Kotlin property is content but the JSON key is items, so the errors carry
                // both names; an empty array yields an empty list.
                0 -> content = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "items", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return TrendingContentApiModel(content = content ?: throw Util.missingProperty("content", "items", reader))
    }

    override fun toJson(writer: JsonWriter, value: TrendingContentApiModel<T>?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        listAdapter.toJson(writer, value.content)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(TrendingContentApiModel)"
    }
}
