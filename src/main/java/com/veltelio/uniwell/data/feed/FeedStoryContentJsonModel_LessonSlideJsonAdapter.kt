/*
 * Turns a JSON object such as {"slide": {...}} into FeedStoryContentJsonModel.LessonSlide and
 * back. The inner value is handled by the adapter Moshi returns for FeedStorySlideApiModel.Lesson.
 * The reader must be positioned at an object. beginObject and endObject bracket the scan, so the
 * reader ends just past that object.
 */
package com.veltelio.uniwell.data.feed

import com.veltelio.uniwell.data.api.models.feed.FeedStorySlideApiModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FeedStoryContentJsonModel_LessonSlideJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FeedStoryContentJsonModel.LessonSlide>() {

    /**
     * Only one name is matched, so selectName yields 0 for "slide" and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("slide")

    private val slideAdapter: JsonAdapter<FeedStorySlideApiModel.Lesson> =
            moshi.adapter(FeedStorySlideApiModel.Lesson::class.java, emptySet(), "slide")

    override fun fromJson(reader: JsonReader): FeedStoryContentJsonModel.LessonSlide {
        var slide: FeedStorySlideApiModel.Lesson? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> slide = slideAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slide", "slide", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object with no "slide" key, such as {}, reaches this point with slide still null and
        // throws a missing-property error.
        return FeedStoryContentJsonModel.LessonSlide(
                slide = slide ?: throw Util.missingProperty("slide", "slide", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: FeedStoryContentJsonModel.LessonSlide?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("slide")
        slideAdapter.toJson(writer, value.slide)
        writer.endObject()
    }

    override fun toString(): String = buildString(59) { append("GeneratedJsonAdapter(").append("FeedStoryContentJsonModel.LessonSlide").append(')') }
}
