/*
 * Converts FastingCategoryApiModel to and from a JSON object using Moshi. fromJson walks the
 * object's keys, sends category and categoryTitle through one shared string adapter and types
 * through a list adapter, and skips any other key. toJson writes the three keys in a fixed order.
 * The list adapter is requested from the passed Moshi, so each Type entry is decoded by whatever
 * adapter that Moshi supplies for Type.
 */
package com.veltelio.uniwell.feature.fasting.plan.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FastingCategoryApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<FastingCategoryApiModel>() {
    /**
     * Indices 0, 1 and 2 here match the when branches in fromJson, so reordering these names
     * without the branches would store values in the wrong fields.
     */
    private val options = JsonReader.Options.of("category", "categoryTitle", "types")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "category")

    private val typesListAdapter: JsonAdapter<List<FastingCategoryApiModel.Type>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, FastingCategoryApiModel.Type::class.java),
        emptySet(),
        "types"
    )

    override fun fromJson(reader: JsonReader): FastingCategoryApiModel {
        reader.beginObject()
        var category: String? = null
        var categoryTitle: String? = null
        var types: List<FastingCategoryApiModel.Type>? = null

        while (reader.hasNext()) {
            // A key that appears twice keeps its last value, because each branch overwrites the
            // local.
            when (reader.selectName(options)) {
                0 -> category = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("category", "category", reader)

                1 -> categoryTitle = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("categoryTitle", "categoryTitle", reader)

                2 -> types = typesListAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("types_", "types", reader)

                -1 -> {
                    // Both the unknown name and its whole value are consumed, so the loop stays
                    // aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key that never appeared leaves its local null and throws missingProperty here, only
        // after the whole object has been read.
        return FastingCategoryApiModel(
            category = category ?: throw Util.missingProperty("category", "category", reader),
            categoryTitle = categoryTitle ?: throw Util.missingProperty("categoryTitle", "categoryTitle", reader),
            types = types ?: throw Util.missingProperty("types_", "types", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: FastingCategoryApiModel?) {
        // Null input throws instead of writing JSON null; callers that need nullable values wrap
        // this adapter with nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("category")
        stringAdapter.toJson(writer, value.category)
        writer.name("categoryTitle")
        stringAdapter.toJson(writer, value.categoryTitle)
        writer.name("types")
        typesListAdapter.toJson(writer, value.types)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(FastingCategoryApiModel)"
    }
}
