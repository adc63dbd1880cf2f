/*
 * Converts CourseCompleteItemApiModel.Share to and from a JSON object whose only known key is
 * "item". The value of that key is handled by the adapter Moshi supplies for ShareItemApiModel.
 * fromJson skips any other key and fails if item is absent or null. toJson always writes exactly
 * one pair.
 */
package com.veltelio.uniwell.data.api.models.learn.courses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CourseCompleteItemApiModel_ShareJsonAdapter(moshi: Moshi) : JsonAdapter<CourseCompleteItemApiModel.Share>() {

    private val options: JsonReader.Options = JsonReader.Options.of("item")

    private val itemAdapter: JsonAdapter<ShareItemApiModel> = moshi.adapter(ShareItemApiModel::class.java, emptySet(), "item")

    override fun fromJson(reader: JsonReader): CourseCompleteItemApiModel.Share {
        reader.beginObject()
        var item: ShareItemApiModel? = null
        while (reader.hasNext()) {
            // selectName returns the position of the key in options, which here can only be 0. It
            // returns -1 for any other key, whose name and whole value are then skipped.
            val index = reader.selectName(options)
            if (index == -1) {
                reader.skipName()
                reader.skipValue()
            } else if (index == 0) {
                // An explicit JSON null fails here with unexpectedNull, while a missing key fails
                // after the loop with missingProperty. If "item" appears twice, the last value
                // wins.
                item = itemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("item", "item", reader)
            } else {
                continue
            }
        }
        reader.endObject()
        if (item != null) {
            return CourseCompleteItemApiModel.Share(item)
        }
        throw Util.missingProperty("item", "item", reader)
    }

    override fun toJson(writer: JsonWriter, value_: CourseCompleteItemApiModel.Share?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("item")
        itemAdapter.toJson(writer, value_.item)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 54 equals the length of the appended text, so the builder never has to
        // grow.
        return buildString(54) { append("GeneratedJsonAdapter(CourseCompleteItemApiModel.Share)") }
    }
}
