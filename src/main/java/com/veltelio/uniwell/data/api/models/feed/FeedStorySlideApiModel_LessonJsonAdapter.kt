/*
 * Converts a lesson slide between JSON and FeedStorySlideApiModel.Lesson through Moshi. fromJson
 * collects seven keys in any order and skips unknown ones. After the object closes, it checks the
 * four required ones: courseId, lessonId, backgroundColor and media. title, text and buttonText go
 * through a separate nullable adapter and are passed on exactly as read. toJson writes all seven
 * keys in declaration order.
 */
package com.veltelio.uniwell.data.api.models.feed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FeedStorySlideApiModel_LessonJsonAdapter(moshi: Moshi) : JsonAdapter<FeedStorySlideApiModel.Lesson>() {
    /**
     * Indices 0 to 6 follow this order, and each branch in fromJson is tied to one index.
     * Inserting a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "courseId",
        "lessonId",
        "title",
        "text",
        "buttonText",
        "backgroundColor",
        "media",
    )

    /**
     * Shared by the three required string fields; "courseId" only names it in error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "courseId")
    /**
     * Same String class as above but typed String?, so a JSON null is accepted and stored without
     * a check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")
    private val mediaAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(
        Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(),
        "media",
    )

    override fun fromJson(reader: JsonReader): FeedStorySlideApiModel.Lesson {
        var courseId: String? = null
        var lessonId: String? = null
        var title: String? = null
        var text: String? = null
        var buttonText: String? = null
        var backgroundColor: String? = null
        var media: Map<String, String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> courseId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("courseId", "courseId", reader)
                1 -> lessonId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lessonId", "lessonId", reader)
                // An absent key and a JSON null both leave title null, so the model cannot tell
                // them apart. The same holds for text and buttonText.
                2 -> title = nullableStringAdapter.fromJson(reader)
                3 -> text = nullableStringAdapter.fromJson(reader)
                4 -> buttonText = nullableStringAdapter.fromJson(reader)
                5 -> backgroundColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("backgroundColor", "backgroundColor", reader)
                6 -> media = mediaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("media", "media", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only four fields are checked, and the nullable ones pass through unchanged. For example,
        // {"courseId":"c","lessonId":"l","backgroundColor":"#fff","media":{}} yields a Lesson with
        // title, text and buttonText all null.
        return FeedStorySlideApiModel.Lesson(
            courseId = courseId ?: throw Util.missingProperty("courseId", "courseId", reader),
            lessonId = lessonId ?: throw Util.missingProperty("lessonId", "lessonId", reader),
            title = title,
            text = text,
            buttonText = buttonText,
            backgroundColor = backgroundColor ?: throw Util.missingProperty("backgroundColor", "backgroundColor", reader),
            media = media ?: throw Util.missingProperty("media", "media", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: FeedStorySlideApiModel.Lesson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("courseId")
        stringAdapter.toJson(writer, value_.courseId)
        writer.name("lessonId")
        stringAdapter.toJson(writer, value_.lessonId)
        writer.name("title")
        // A null title is handed to the writer as null. Whether the key then appears in the output
        // depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("buttonText")
        nullableStringAdapter.toJson(writer, value_.buttonText)
        writer.name("backgroundColor")
        stringAdapter.toJson(writer, value_.backgroundColor)
        writer.name("media")
        mediaAdapter.toJson(writer, value_.media)
        writer.endObject()
    }

    /**
     * 51 = 21 for "GeneratedJsonAdapter(" + 29 for "FeedStorySlideApiModel.Lesson" + 1 for ')'.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("FeedStorySlideApiModel.Lesson").append(')')
    }
}
