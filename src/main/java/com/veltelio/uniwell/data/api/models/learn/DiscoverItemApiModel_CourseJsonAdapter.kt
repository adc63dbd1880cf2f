/*
 * Reads and writes DiscoverItemApiModel.Course as a JSON object with one required "item" key,
 * handled by the LearnCourseApiModel adapter obtained from Moshi. The constructor sets the COURSE
 * type string, and it is not part of the JSON this adapter reads or writes.
 */
package com.veltelio.uniwell.data.api.models.learn


import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import com.veltelio.uniwell.data.api.models.learn.courses.LearnCourseApiModel

class DiscoverItemApiModel_CourseJsonAdapter(moshi: Moshi) :
    JsonAdapter<DiscoverItemApiModel.Course>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("item")
    private val itemAdapter: JsonAdapter<LearnCourseApiModel> =
        moshi.adapter(
            LearnCourseApiModel::class.java,
            emptySet(),
            "item"
        )

    override fun fromJson(reader: JsonReader): DiscoverItemApiModel.Course {
        var item: LearnCourseApiModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for keys outside options, and those keys are skipped along
            // with their values.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    item = itemAdapter.fromJson(reader)
                    if (item == null) throw Util.unexpectedNull("item", "item", reader)
                }
            }
        }
        reader.endObject()
        return DiscoverItemApiModel.Course(
            item
                ?: throw Util.missingProperty("item", "item", reader)
        )
    }

    /**
     * A null Course is refused with a NullPointerException; wrapping this adapter with nullSafe()
     * makes a null write as JSON null instead.
     */
    override fun toJson(writer: JsonWriter, value: DiscoverItemApiModel.Course?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("item")
        itemAdapter.toJson(writer, value.item)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DiscoverItemApiModel.Course)"
    }
}
