/*
 * Converts the review-link response model between JSON and Kotlin with Moshi. fromJson scans one
 * object for the "link" key and skips any other keys. It fails if link is null or absent. toJson
 * writes that single key back.
 */
package com.veltelio.uniwell.data.api.models.review

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetTrustPilotReviewLinkResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetTrustPilotReviewLinkResponse>() {

    /**
     * Index 0 of these options is the value the when branch in fromJson matches for link.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("link")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "link")

    /**
     * The capacity 53 equals the length of the appended text.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(GetTrustPilotReviewLinkResponse)")
    }

    override fun fromJson(reader: JsonReader): GetTrustPilotReviewLinkResponse {
        var link: String?
        link = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A later duplicate "link" key overwrites an earlier one, while an explicit null
                // fails at once.
                0 -> link = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("link", "link", reader)
            }
        }
        reader.endObject()
        // This check runs after endObject, so a missing link is reported only once the whole
        // object has been consumed.
        return GetTrustPilotReviewLinkResponse(
            link = link ?: throw Util.missingProperty(
                "link",
                "link",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetTrustPilotReviewLinkResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("link")
        stringAdapter.toJson(writer, value_.link)
        writer.endObject()
    }
}
