/*
 * Converts ContentAnimationFullScreenSlide to and from a JSON object whose only known key,
 * "slide", holds a ContentAnimationFullScreen model. The nested model's adapter is taken from
 * Moshi once, at construction. fromJson streams names through a prebuilt options table, keeps the
 * slide and skips the rest, then builds the wrapper. toJson writes the single field back.
 */
package com.veltelio.uniwell.feature.user.reports.model

import com.veltelio.uniwell.feature.user.reports.api.models.UserReportSlideApiModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserReportSlideJsonModel_ContentAnimationFullScreenSlideJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserReportSlideJsonModel.ContentAnimationFullScreenSlide>() {

    /**
     * Index 0 in this table is "slide"; selectName returns that index, so the when branches below
     * must match this order.
     */
    private val options: Options = Options.of("slide")
    /**
     * The empty annotation set asks Moshi for the plain adapter of the nested type, and "slide"
     * names the field in its error messages.
     */
    private val slideAdapter: JsonAdapter<UserReportSlideApiModel.ContentAnimationFullScreen> = moshi
        .adapter(
            UserReportSlideApiModel.ContentAnimationFullScreen::class.java,
            emptySet(), "slide"
        )

    override fun fromJson(reader: JsonReader): UserReportSlideJsonModel.ContentAnimationFullScreenSlide? {
        var slide: UserReportSlideApiModel.ContentAnimationFullScreen? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A literal null under "slide" fails at once; a repeated "slide" key overwrites
                // the earlier value, so the last one wins.
                0 -> slide = slideAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("slide", "slide", reader)
                -1 -> {
                    // selectName leaves an unmatched name unread, so both the name and its whole
                    // value must be skipped to reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching here with slide still null means the key never appeared, which throws instead
        // of building the wrapper.
        return UserReportSlideJsonModel.ContentAnimationFullScreenSlide(
            slide = slide ?: throw Util.missingProperty("slide", "slide", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserReportSlideJsonModel.ContentAnimationFullScreenSlide?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("slide")
        slideAdapter.toJson(writer, value_.slide)
        writer.endObject()
    }

    /**
     * 78 is the exact length: 21 for "GeneratedJsonAdapter(", 56 for the class name and 1 for ')'.
     */
    override fun toString(): String = buildString(78) {
        append("GeneratedJsonAdapter(").append("UserReportSlideJsonModel.ContentAnimationFullScreenSlide")
        append(')')
    }
}
