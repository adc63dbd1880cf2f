/*
 * Converts FeedStoryStatusApiModel to and from a JSON object. storyId, date and viewCount are
 * required and non-null, while isCompleted may be absent or null. fromJson reads keys in any order
 * and dispatches by index into the options table. It builds the model after the object closes and
 * fails on the first required field that is still unset. toJson writes all four keys in a fixed
 * order.
 */
package com.veltelio.uniwell.data.api.models.feed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FeedStoryStatusApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<FeedStoryStatusApiModel>() {

    /**
     * Indexes 0 to 3 match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "storyId", "date", "viewCount", "isCompleted"
    )

    /**
     * Shared by storyId and date.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "storyId")

    /**
     * Uses the primitive int type, so a value that is not a whole number within Int range fails
     * inside the read.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "viewCount")

    /**
     * The boxed Boolean type gives a null-tolerant adapter, so a JSON null for isCompleted reads
     * as null instead of failing.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isCompleted")

    override fun fromJson(reader: JsonReader): FeedStoryStatusApiModel {
        var storyId: String? = null
        var date: String? = null
        var viewCount: Int? = null
        var isCompleted: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> storyId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("storyId", "storyId", reader)
                1 -> date = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("date", "date", reader)
                2 -> viewCount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("viewCount", "viewCount", reader)
                // This field has no null check: an absent key and an explicit null both leave
                // isCompleted null, and the model cannot tell them apart.
                3 -> isCompleted = booleanAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"storyId":"s","date":"d"} fails on viewCount. Adding "viewCount":3 builds
        // a model with isCompleted null.
        return FeedStoryStatusApiModel(
            storyId = storyId ?: throw Util.missingProperty("storyId", "storyId", reader),
            date = date ?: throw Util.missingProperty("date", "date", reader),
            viewCount = viewCount ?: throw Util.missingProperty("viewCount", "viewCount", reader),
            isCompleted = isCompleted
        )
    }

    override fun toJson(writer: JsonWriter, value: FeedStoryStatusApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("storyId")
        stringAdapter.toJson(writer, value.storyId)
        writer.name("date")
        stringAdapter.toJson(writer, value.date)
        writer.name("viewCount")
        intAdapter.toJson(writer, value.viewCount)
        writer.name("isCompleted")
        // A null isCompleted goes to the null-tolerant delegate instead of failing.
        booleanAdapter.toJson(writer, value.isCompleted)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FeedStoryStatusApiModel)"
}
