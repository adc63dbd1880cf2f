/*
 * Converts a JSON object with one required "analytics" array into UserAnalyticsIdApiModel and
 * back. fromJson reads names in any order and hands the array to a list adapter, which reads each
 * element with the adapter Moshi resolves for Analytic. It skips unknown names and builds the
 * model only after the object closes.
 */
package com.veltelio.uniwell.core.analytics.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UserAnalyticsIdApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<UserAnalyticsIdApiModel>() {

    private val options = JsonReader.Options.of("analytics")

    /**
     * Built once, so every fromJson and toJson call reuses the same list adapter.
     */
    private val analyticsAdapter: JsonAdapter<List<UserAnalyticsIdApiModel.Analytic>> =
        moshi.adapter<List<UserAnalyticsIdApiModel.Analytic>>(Types.newParameterizedType(
            List::class.java, UserAnalyticsIdApiModel.Analytic::class.java), emptySet(), "analytics")

    override fun fromJson(reader: JsonReader): UserAnalyticsIdApiModel {
        reader.beginObject()
        var analytics: List<UserAnalyticsIdApiModel.Analytic>? = null
        while (reader.hasNext()) {
            // 0 means "analytics" and -1 means any other name; a repeated "analytics" key replaces
            // the earlier list.
            when(reader.selectName(options)) {
                0 -> analytics =
                    analyticsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("analytics",
                        "analytics", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // An empty array yields an empty list; only an absent key fails here, because a null one
        // already failed above.
        reader.endObject();return UserAnalyticsIdApiModel(
            analytics = analytics ?: throw Util.missingProperty("analytics", "analytics", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UserAnalyticsIdApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("analytics")
        analyticsAdapter.toJson(writer, value.analytics)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) { append("GeneratedJsonAdapter(UserAnalyticsIdApiModel)") }
}
