/*
 * Maps the Lesson variant to a JSON object whose single required key, item, holds the lesson,
 * passing that nested object to the Moshi adapter for LessonShortApiModel. Reading fails on a
 * missing or null item and skips any other key, and writing emits only item.
 */
package com.veltelio.uniwell.data.api.models.learn.courses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class CourseCompleteItemApiModel_LessonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CourseCompleteItemApiModel.Lesson>() {
    private val options = JsonReader.Options.of(
        "item",
    )

    /**
     * This adapter is fetched once when the outer adapter is built, so the Moshi instance must
     * already be able to supply an adapter for LessonShortApiModel at construction time.
     */
    private val itemAdapter: JsonAdapter<LessonShortApiModel> = moshi.adapter(LessonShortApiModel::class.java, emptySet(), "item")

    override fun fromJson(reader: JsonReader): CourseCompleteItemApiModel.Lesson {
        var item: LessonShortApiModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> item = itemAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "item",
                    "item",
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
        // This runs only after endObject, so an absent item is reported once the whole object has
        // been read; the error names both the property and the JSON key, which are both item here.
        return CourseCompleteItemApiModel.Lesson(
            item = item ?: throw missingProperty("item", "item", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: CourseCompleteItemApiModel.Lesson?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("item")
        itemAdapter.toJson(writer, value_.item)
        writer.endObject()
    }

    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("CourseCompleteItemApiModel.Lesson").append(')')
    }
}
