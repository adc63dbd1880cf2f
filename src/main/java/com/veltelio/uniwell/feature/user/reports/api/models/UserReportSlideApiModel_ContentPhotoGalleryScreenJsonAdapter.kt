/*
 * Converts a ContentPhotoGalleryScreen to and from a JSON object with one required key, "payload",
 * whose value is read and written by the PayloadPhotoGallery adapter. Other keys are skipped on
 * read, and toJson emits only the payload key, so unknown keys do not survive a read-write round
 * trip.
 */
package com.veltelio.uniwell.feature.user.reports.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserReportSlideApiModel_ContentPhotoGalleryScreenJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserReportSlideApiModel.ContentPhotoGalleryScreen>() {

    private val options: JsonReader.Options = JsonReader.Options.of("payload")

    private val payloadAdapter: JsonAdapter<UserReportSlideApiModel.ContentPhotoGalleryScreen.PayloadPhotoGallery> =
        moshi.adapter(UserReportSlideApiModel.ContentPhotoGalleryScreen.PayloadPhotoGallery::class.java,
            emptySet(), "payload")

    override fun toString() = "GeneratedJsonAdapter(UserReportSlideApiModel.ContentPhotoGalleryScreen)"

    override fun fromJson(reader: JsonReader): UserReportSlideApiModel.ContentPhotoGalleryScreen {
        var payload: UserReportSlideApiModel.ContentPhotoGalleryScreen.PayloadPhotoGallery? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There are two failure paths: {"payload":null} throws unexpectedNull here, while
                // {} passes the loop and throws missingProperty after endObject.
                0 -> payload = payloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payload",
                    "payload", reader)
                -1 -> {
                    // skipName must come before skipValue because selectName leaves an unmatched
                    // name unread; together the pair discards the whole value, nested objects
                    // included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserReportSlideApiModel.ContentPhotoGalleryScreen(payload = payload ?:
        throw Util.missingProperty("payload", "payload", reader))
    }

    override fun toJson(writer: JsonWriter, value: UserReportSlideApiModel.ContentPhotoGalleryScreen?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payload")
        payloadAdapter.toJson(writer, value.payload)
        writer.endObject()
    }
}
