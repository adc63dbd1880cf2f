/*
 * Converts ContentSlide to and from JSON. The object holds its ContentSlide API model under
 * "slide", and an adapter obtained from Moshi once per instance does the nested work. fromJson
 * loops over the keys, takes the slide and discards the rest. It then insists the slide was
 * present and non-null. toJson writes that key alone.
 */
package com.veltelio.uniwell.feature.user.reports.model

import com.veltelio.uniwell.feature.user.reports.api.models.UserReportSlideApiModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserReportSlideJsonModel_ContentSlideJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserReportSlideJsonModel.ContentSlide>() {

    /**
     * Options.of fixes the index for "slide" at 0, which the when in fromJson depends on.
     */
    private val options: Options = Options.of("slide")
    private val slideAdapter: JsonAdapter<UserReportSlideApiModel.ContentSlide> = moshi
        .adapter(UserReportSlideApiModel.ContentSlide::class.java, emptySet(), "slide")

    override fun fromJson(reader: JsonReader): UserReportSlideJsonModel.ContentSlide? {
        var slide: UserReportSlideApiModel.ContentSlide? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For input {"slide": null} this throws; for {"slide": {...}, "slide": {...}} the
                // second object is kept.
                0 -> slide = slideAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("slide", "slide", reader)
                -1 -> {
                    // selectName does not consume unknown names, hence the explicit skipName
                    // before skipValue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Input {} reaches this line with slide null, so Util.missingProperty throws.
        return UserReportSlideJsonModel.ContentSlide(
            slide = slide ?: throw Util.missingProperty("slide", "slide", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserReportSlideJsonModel.ContentSlide?) {
        // A null value is rejected here rather than written; nullSafe handles that case.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("slide")
        slideAdapter.toJson(writer, value_.slide)
        writer.endObject()
    }

    /**
     * 59 = 21 for "GeneratedJsonAdapter(" + 37 for "UserReportSlideJsonModel.ContentSlide" + 1 for
     * ')'.
     */
    override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(").append("UserReportSlideJsonModel.ContentSlide")
        append(')')
    }
}
