/*
 * Converts ContentPhotoGallerySlide to and from JSON. The payload sits under "slide" and is a
 * ContentPhotoGalleryScreen model, read and written by an adapter that Moshi supplies when this
 * adapter is built. Parsing walks the object's keys once, keeps the slide, discards unknown keys
 * and throws if the slide is absent or null. Writing produces the same one-key object.
 */
package com.veltelio.uniwell.feature.user.reports.model

import com.veltelio.uniwell.feature.user.reports.api.models.UserReportSlideApiModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserReportSlideJsonModel_ContentPhotoGallerySlideJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserReportSlideJsonModel.ContentPhotoGallerySlide>() {

    /**
     * The options table lets selectName match "slide" without allocating a string for each name
     * read.
     */
    private val options: Options = Options.of("slide")
    private val slideAdapter: JsonAdapter<UserReportSlideApiModel.ContentPhotoGalleryScreen> = moshi
        .adapter(UserReportSlideApiModel.ContentPhotoGalleryScreen::class.java, emptySet(), "slide")

    override fun fromJson(reader: JsonReader): UserReportSlideJsonModel.ContentPhotoGallerySlide? {
        var slide: UserReportSlideApiModel.ContentPhotoGalleryScreen? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A second "slide" key replaces the first; a null value throws
                // Util.unexpectedNull.
                0 -> slide = slideAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("slide", "slide", reader)
                -1 -> {
                    // Runs for every key other than "slide", so unrecognised fields are tolerated
                    // rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The elvis throw covers the case where the object closed without any "slide" key, for
        // example {}.
        return UserReportSlideJsonModel.ContentPhotoGallerySlide(
            slide = slide ?: throw Util.missingProperty("slide", "slide", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserReportSlideJsonModel.ContentPhotoGallerySlide?) {
        // Writing null directly fails; callers wanting JSON null must use nullSafe on this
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
     * 71 = 21 for the prefix + 49 for the class name + 1 for ')'.
     */
    override fun toString(): String = buildString(71) {
        append("GeneratedJsonAdapter(").append("UserReportSlideJsonModel.ContentPhotoGallerySlide")
        append(')')
    }
}
