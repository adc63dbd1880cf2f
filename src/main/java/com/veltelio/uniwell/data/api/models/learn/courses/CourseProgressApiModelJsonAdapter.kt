/*
 * Reads and writes CourseProgressApiModel as a JSON object with three required, non-null keys:
 * total, completed and nextLessonId. fromJson accepts the keys in any order and stores each value
 * in a nullable local. Once the object closes it checks all three, so the first one missing in the
 * order total, completed, nextLessonId names the error. toJson always writes the same three keys.
 */
package com.veltelio.uniwell.data.api.models.learn.courses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CourseProgressApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<CourseProgressApiModel>() {

    /**
     * The position of each name here is the index selectName returns: total 0, completed 1,
     * nextLessonId 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("total", "completed", "nextLessonId")

    /**
     * One adapter serves both total and completed. The name argument only labels the property in
     * error messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "total")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "nextLessonId")

    override fun fromJson(reader: JsonReader): CourseProgressApiModel {
        reader.beginObject()
        var total: Int? = null
        var completed: Int? = null
        var nextLesson: String? = null
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            if (index == -1) {
                reader.skipName()
                reader.skipValue()
            } else if (index == 0) {
                total = intAdapter.fromJson(reader)
                // A null is rejected right after it is read, before later keys are looked at. So
                // {"total":null,...} fails with unexpectedNull naming total even if the other keys
                // are valid.
                if (total == null) {
                    throw Util.unexpectedNull("total", "total", reader)
                }
            } else if (index == 1) {
                completed = intAdapter.fromJson(reader)
                if (completed == null) {
                    throw Util.unexpectedNull("completed", "completed", reader)
                }
            } else if (index == 2) {
                nextLesson = stringAdapter.fromJson(reader)
                if (nextLesson == null) {
                    throw Util.unexpectedNull("nextLessonId", "nextLessonId", reader)
                }
            } else {
                continue
            }
        }
        reader.endObject()
        // Example: {"completed":3,"nextLessonId":"a","foo":1} gets through the loop, skipping foo,
        // and fails here as missing total.
        if (total == null) {
            throw Util.missingProperty("total", "total", reader)
        }
        if (completed == null) {
            throw Util.missingProperty("completed", "completed", reader)
        }
        if (nextLesson != null) {
            return CourseProgressApiModel(total, completed, nextLesson)
        }
        throw Util.missingProperty("nextLessonId", "nextLessonId", reader)
    }

    override fun toJson(writer: JsonWriter, value_: CourseProgressApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the fixed order total, completed, nextLessonId, whatever order they
        // had when read.
        writer.beginObject()
        writer.name("total")
        intAdapter.toJson(writer, value_.total)
        writer.name("completed")
        intAdapter.toJson(writer, value_.completed)
        writer.name("nextLessonId")
        stringAdapter.toJson(writer, value_.nextLessonId)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(44) { append("GeneratedJsonAdapter(CourseProgressApiModel)") }
    }
}
