/*
 * Reads and writes the field-less Completed variant. The input must be a JSON object, all of its
 * contents are discarded, and the output is always an empty object.
 */
package com.veltelio.uniwell.data.api.models.learn.courses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class CourseCompleteItemApiModel_CompletedJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CourseCompleteItemApiModel.Completed>() {
    /**
     * With no names in the options, selectName returns -1 for every key, so the loop skips each
     * one; for example {"x": 1, "y": [2]} still yields a new Completed.
     */
    private val options = JsonReader.Options.of()


    override fun fromJson(reader: JsonReader): CourseCompleteItemApiModel.Completed {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A fresh instance is built on each read, because Completed is a class, not an object.
        return CourseCompleteItemApiModel.Completed()
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CourseCompleteItemApiModel.Completed?
    ): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }

    override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(").append("CourseCompleteItemApiModel.Completed").append(')')
    }
}
