/*
 * Converts a ContentCoursesSlide to and from a JSON object whose single key, "payload", holds the
 * course payload. fromJson walks the object's keys, hands the "payload" value to payloadAdapter
 * and skips every other key, then builds the slide. toJson writes that one key back through the
 * same payloadAdapter, so both directions share that delegate's format.
 */
package com.veltelio.uniwell.feature.user.reports.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserReportSlideApiModel_ContentCoursesSlideJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserReportSlideApiModel.ContentCoursesSlide>() {

    /**
     * Index 0 of these options is "payload"; selectName returns -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("payload")

    private val payloadAdapter: JsonAdapter<UserReportSlideApiModel.ContentCoursesSlide.PayloadCourses> =
        moshi.adapter(UserReportSlideApiModel.ContentCoursesSlide.PayloadCourses::class.java, emptySet(),
            "payload")

    override fun toString() = "GeneratedJsonAdapter(UserReportSlideApiModel.ContentCoursesSlide)"

    override fun fromJson(reader: JsonReader): UserReportSlideApiModel.ContentCoursesSlide {
        var payload: UserReportSlideApiModel.ContentCoursesSlide.PayloadCourses? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here fails at once, while a missing key is caught only after the
                // loop; a repeated key keeps its last value.
                0 -> payload = payloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payload",
                    "payload", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {} reaches this line with payload still null and throws missingProperty;
        // {"payload":{...},"x":1} skips x and succeeds.
        return UserReportSlideApiModel.ContentCoursesSlide(payload = payload ?:
        throw Util.missingProperty("payload", "payload", reader))
    }

    override fun toJson(writer: JsonWriter, value: UserReportSlideApiModel.ContentCoursesSlide?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payload")
        payloadAdapter.toJson(writer, value.payload)
        writer.endObject()
    }
}
