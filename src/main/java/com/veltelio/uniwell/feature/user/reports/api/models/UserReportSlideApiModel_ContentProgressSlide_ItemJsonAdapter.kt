/*
 * Converts a ContentProgressSlide Item to and from a two-key JSON object in which "image" and
 * "text" are both required strings. fromJson accepts the keys in any order and ignores extra keys.
 * It rejects a JSON null as soon as it is read, and an absent key only after the object closes.
 * toJson writes image, then text, through the same stringAdapter.
 */
package com.veltelio.uniwell.feature.user.reports.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserReportSlideApiModel_ContentProgressSlide_ItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserReportSlideApiModel.ContentProgressSlide.Item>() {

    private val options: JsonReader.Options = JsonReader.Options.of("image", "text")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "image")

    override fun toString() = "GeneratedJsonAdapter(UserReportSlideApiModel.ContentProgressSlide.Item)"

    override fun fromJson(reader: JsonReader): UserReportSlideApiModel.ContentProgressSlide.Item {
        var image: String? = null
        var text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
                // For example, {"image":"a","text":null} fails on this branch, whereas
                // {"image":"a"} reaches the return and fails in the missingProperty check for
                // text.
                1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                -1 -> {
                    // An unknown key such as "id" is skipped here together with its value, so
                    // extra fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserReportSlideApiModel.ContentProgressSlide.Item(image = image ?: throw Util.missingProperty("image",
            "image", reader), text = text ?: throw Util.missingProperty("text", "text", reader))
    }

    override fun toJson(writer: JsonWriter, value: UserReportSlideApiModel.ContentProgressSlide.Item?) {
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
