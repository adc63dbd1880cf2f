/*
 * Converts ContentTopIngredientsSlide to and from JSON, where "slide" holds a
 * ContentTopIngredientsSlide API model. The nested model is handled by an adapter that Moshi
 * provides when this adapter is built. fromJson scans the object's keys, keeps the last "slide"
 * value seen and skips all other keys. It throws if the slide is null or never present. toJson
 * writes back a one-key object.
 */
package com.veltelio.uniwell.feature.user.reports.model

import com.veltelio.uniwell.feature.user.reports.api.models.UserReportSlideApiModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserReportSlideJsonModel_ContentTopIngredientsSlideJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserReportSlideJsonModel.ContentTopIngredientsSlide>() {

    /**
     * "slide" is the only name matched; every other key falls to the -1 branch.
     */
    private val options: Options = Options.of("slide")
    private val slideAdapter: JsonAdapter<UserReportSlideApiModel.ContentTopIngredientsSlide> = moshi
        .adapter(UserReportSlideApiModel.ContentTopIngredientsSlide::class.java, emptySet(), "slide")

    override fun fromJson(reader: JsonReader): UserReportSlideJsonModel.ContentTopIngredientsSlide? {
        var slide: UserReportSlideApiModel.ContentTopIngredientsSlide? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Delegating to slideAdapter lets the nested model's own rules decide how its
                // fields are read.
                0 -> slide = slideAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("slide", "slide", reader)
                -1 -> {
                    // Skipping keeps parsing going when the server adds fields this model does not
                    // use.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The wrapper is built only once the whole object has been read and a slide was found.
        return UserReportSlideJsonModel.ContentTopIngredientsSlide(
            slide = slide ?: throw Util.missingProperty("slide", "slide", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserReportSlideJsonModel.ContentTopIngredientsSlide?) {
        // A null value cannot be written as an object, so it throws unless nullSafe wraps this
        // adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("slide")
        slideAdapter.toJson(writer, value_.slide)
        writer.endObject()
    }

    /**
     * Capacity 73 is 21 for the prefix, 51 for the class name and 1 for ')'.
     */
    override fun toString(): String = buildString(73) {
        append("GeneratedJsonAdapter(")
            .append("UserReportSlideJsonModel.ContentTopIngredientsSlide")
        append(')')
    }
}
