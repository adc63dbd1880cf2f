/*
 * Reads and writes DiscoverItemApiModel.Challenge as a JSON object with one required "item" key,
 * whose value the LearnCourseApiModel adapter handles. The CHALLENGE type comes from the
 * constructor and is never written, so the output has the same shape as a Course entry.
 */
package com.veltelio.uniwell.data.api.models.learn


import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import com.veltelio.uniwell.data.api.models.learn.courses.LearnCourseApiModel

class DiscoverItemApiModel_ChallengeJsonAdapter(moshi: Moshi) :
    JsonAdapter<DiscoverItemApiModel.Challenge>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("item")
    private val itemAdapter: JsonAdapter<LearnCourseApiModel> =
        moshi.adapter(
            LearnCourseApiModel::class.java,
            emptySet(),
            "item"
        )

    override fun fromJson(reader: JsonReader): DiscoverItemApiModel.Challenge {
        var item: LearnCourseApiModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Any key other than "item" is skipped along with its value, so key order and extra
            // keys in the input do not matter.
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
        // If "item" never appeared, item is still null and missingProperty reports it; the null
        // check above has already handled a key that is present with a null value.
        return DiscoverItemApiModel.Challenge(
            item
                ?: throw Util.missingProperty("item", "item", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DiscoverItemApiModel.Challenge?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("item")
        itemAdapter.toJson(writer, value.item)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DiscoverItemApiModel.Challenge)"
    }
}
