/*
 * Converts ContentChallengeSlide to and from JSON, where the object's "slide" key carries a
 * ContentChallengeScreen model that is handled by an adapter taken from Moshi when this one is
 * built. Reading collects that key and skips all others. It then requires a non-null slide before
 * constructing the wrapper. Writing emits a one-key object in the same shape.
 */
package com.veltelio.uniwell.feature.user.reports.model

import com.veltelio.uniwell.feature.user.reports.api.models.UserReportSlideApiModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserReportSlideJsonModel_ContentChallengeSlideJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserReportSlideJsonModel.ContentChallengeSlide>() {

    /**
     * selectName returns 0 for "slide" and -1 for any other name.
     */
    private val options: Options = Options.of("slide")
    private val slideAdapter: JsonAdapter<UserReportSlideApiModel.ContentChallengeScreen> = moshi
        .adapter(UserReportSlideApiModel.ContentChallengeScreen::class.java, emptySet(), "slide")

    override fun fromJson(reader: JsonReader): UserReportSlideJsonModel.ContentChallengeSlide? {
        var slide: UserReportSlideApiModel.ContentChallengeScreen? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws through Util.unexpectedNull instead of being kept as
                // null.
                0 -> slide = slideAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("slide", "slide", reader)
                -1 -> {
                    // Unknown keys, such as any extra tag field, are skipped together with their
                    // values, nested objects included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If no "slide" key was seen, Util.missingProperty throws, so a wrapper never holds a null
        // slide.
        return UserReportSlideJsonModel.ContentChallengeSlide(
            slide = slide ?: throw Util.missingProperty("slide", "slide", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserReportSlideJsonModel.ContentChallengeSlide?) {
        // This adapter does not accept null; wrapping it with nullSafe makes a null value be
        // written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("slide")
        slideAdapter.toJson(writer, value_.slide)
        writer.endObject()
    }

    /**
     * Capacity 68 is 21 for the prefix, 46 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(68) {
        append("GeneratedJsonAdapter(").append("UserReportSlideJsonModel.ContentChallengeSlide")
        append(')')
    }
}
