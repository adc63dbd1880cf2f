/*
 * Converts ContentCoursesSlide to and from a JSON object with one meaningful key, "slide", holding
 * a ContentCoursesSlide API model. fromJson must see that key with a non-null value and ignores
 * any other keys. toJson writes the same single key, delegating the nested object to an adapter
 * obtained from Moshi at construction.
 */
package com.veltelio.uniwell.feature.user.reports.model

import com.veltelio.uniwell.feature.user.reports.api.models.UserReportSlideApiModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserReportSlideJsonModel_ContentCoursesSlideJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserReportSlideJsonModel.ContentCoursesSlide>() {

    private val options: Options = Options.of("slide")
    /**
     * The adapter is fetched once here and reused for every call to fromJson and toJson.
     */
    private val slideAdapter: JsonAdapter<UserReportSlideApiModel.ContentCoursesSlide> = moshi
        .adapter(UserReportSlideApiModel.ContentCoursesSlide::class.java, emptySet(), "slide")

    override fun fromJson(reader: JsonReader): UserReportSlideJsonModel.ContentCoursesSlide? {
        var slide: UserReportSlideApiModel.ContentCoursesSlide? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Delegates the entire nested object to slideAdapter; null from it is treated as
                // an error, not as an absent slide.
                0 -> slide = slideAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("slide", "slide", reader)
                -1 -> {
                    // Skipping both name and value keeps the reader in step, so an extra key like
                    // {"type": "x"} does not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject must follow the loop so the reader is left after the closing brace for any
        // caller that keeps reading.
        reader.endObject()
        return UserReportSlideJsonModel.ContentCoursesSlide(
            slide = slide ?: throw Util.missingProperty("slide", "slide", reader)
        )
    }

    /**
     * Output is always {"slide": ...}; no tag string is written.
     */
    override fun toJson(writer: JsonWriter, value_: UserReportSlideJsonModel.ContentCoursesSlide?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("slide")
        slideAdapter.toJson(writer, value_.slide)
        writer.endObject()
    }

    /**
     * Capacity 66 is 21 for the prefix, 44 for "UserReportSlideJsonModel.ContentCoursesSlide" and
     * 1 for ')'.
     */
    override fun toString(): String = buildString(66) {
        append("GeneratedJsonAdapter(").append("UserReportSlideJsonModel.ContentCoursesSlide")
        append(')')
    }
}
