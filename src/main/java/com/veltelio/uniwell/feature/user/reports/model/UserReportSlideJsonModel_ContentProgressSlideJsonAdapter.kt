/*
 * Converts ContentProgressSlide to and from JSON. The object's "slide" key carries a
 * ContentProgressSlide API model, handled by a nested adapter taken from Moshi at construction.
 * Reading accepts keys in any order, ignores those it does not know and fails if the slide is
 * missing or null. Writing emits the single "slide" key.
 */
package com.veltelio.uniwell.feature.user.reports.model

import com.veltelio.uniwell.feature.user.reports.api.models.UserReportSlideApiModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserReportSlideJsonModel_ContentProgressSlideJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserReportSlideJsonModel.ContentProgressSlide>() {

    /**
     * Only one name is listed, so selectName yields either 0 or -1.
     */
    private val options: Options = Options.of("slide")
    private val slideAdapter: JsonAdapter<UserReportSlideApiModel.ContentProgressSlide> = moshi
        .adapter(UserReportSlideApiModel.ContentProgressSlide::class.java, emptySet(), "slide")

    override fun fromJson(reader: JsonReader): UserReportSlideJsonModel.ContentProgressSlide? {
        var slide: UserReportSlideApiModel.ContentProgressSlide? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The nested adapter consumes the whole value, so the loop resumes at the next
                // key.
                0 -> slide = slideAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("slide", "slide", reader)
                -1 -> {
                    // An unmatched name is skipped first, then its value, however deeply nested.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Building the wrapper only after endObject means a malformed object throws before any
        // ContentProgressSlide exists.
        return UserReportSlideJsonModel.ContentProgressSlide(
            slide = slide ?: throw Util.missingProperty("slide", "slide", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserReportSlideJsonModel.ContentProgressSlide?) {
        // Guards the non-null field access below; nullSafe is the way to accept null values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("slide")
        slideAdapter.toJson(writer, value_.slide)
        writer.endObject()
    }

    /**
     * 67 is the exact length: 21 for the prefix, 45 for the class name and 1 for ')'.
     */
    override fun toString(): String = buildString(67) {
        append("GeneratedJsonAdapter(").append("UserReportSlideJsonModel.ContentProgressSlide")
        append(')')
    }
}
