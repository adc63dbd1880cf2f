/*
 * Reads and writes a Course as a JSON object with two required string keys, "image" and "text".
 * One stringAdapter serves both keys because they share a type and carry no qualifier annotations.
 * fromJson fills two locals from the keys in any order and checks both after the object closes.
 * toJson writes them back in a fixed order: image, then text.
 */
package com.veltelio.uniwell.feature.user.reports.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserReportSlideApiModel_ContentCoursesSlide_CourseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserReportSlideApiModel.ContentCoursesSlide.Course>() {

    private val options: JsonReader.Options = JsonReader.Options.of("image", "text")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "image")

    override fun toString() = "GeneratedJsonAdapter(UserReportSlideApiModel.ContentCoursesSlide.Course)"

    override fun fromJson(reader: JsonReader): UserReportSlideApiModel.ContentCoursesSlide.Course {
        var image: String? = null
        var text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either key throws here, inside the loop, before the rest of the
                // object is read.
                0 -> image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
                1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "text", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {"text":"a"} gets past the loop with image still null, so it throws missingProperty for
        // image; text is checked only once image is present.
        return UserReportSlideApiModel.ContentCoursesSlide.Course(image = image ?: throw Util.missingProperty("image",
            "image", reader), text = text ?: throw Util.missingProperty("title", "text", reader))
    }

    override fun toJson(writer: JsonWriter, value: UserReportSlideApiModel.ContentCoursesSlide.Course?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.endObject()
    }
}
