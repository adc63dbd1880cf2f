/*
 * Reads and writes PageApiModel as a JSON object with an "items" array and a "pagination" object.
 * The constructor builds a list adapter for the one element type and takes the PageInfo adapter
 * from Moshi, and fromJson and toJson reuse both. Reading accepts the two keys in any order, skips
 * all other keys, and fails if either is null or missing; writing always emits "items" before
 * "pagination".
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

class PageApiModelJsonAdapter<T>(moshi: Moshi, types: Array<out Type>) : JsonAdapter<PageApiModel<T>>() {

    private val options: JsonReader.Options

    private val contentAdapter: JsonAdapter<List<T>>

    private val paginationAdapter: JsonAdapter<PageApiModel.PageInfo>

    init {
        // PageApiModel<String> yields one type argument, String, which becomes the element type of
        // the "items" list built below.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
        options = JsonReader.Options.of("items", "pagination")
        contentAdapter = moshi.adapter(Types.newParameterizedType(List::class.java, types[0]), emptySet(), "content")
        paginationAdapter = moshi.adapter(PageApiModel.PageInfo::class.java, emptySet(), "pagination")
    }

    override fun fromJson(reader: JsonReader): PageApiModel<T> {
        var content: List<T>? = null
        var pagination: PageApiModel.PageInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is "items" and 1 is "pagination", matching the order given to Options.of.
            when (reader.selectName(options)) {
                0 -> content = contentAdapter.fromJson(reader)
                    ?: throw unexpectedNull("content", "items", reader)

                1 -> pagination = paginationAdapter.fromJson(reader)
                    ?: throw unexpectedNull("pagination", "pagination", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Error messages name both the Kotlin property and the JSON key, for example content and
        // items.
        return PageApiModel(
            content = content ?: throw missingProperty("content", "items", reader),
            pagination = pagination ?: throw missingProperty("pagination", "pagination", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: PageApiModel<T>?) {
        // Null pages can only be written through a nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        contentAdapter.toJson(writer, value_.content)
        writer.name("pagination")
        paginationAdapter.toJson(writer, value_.pagination)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PageApiModel)"
}
