/*
 * Reads and writes one Analytic as a JSON object with required "type" and "analyticId" fields. The
 * type goes through the enum adapter Moshi supplies for AnalyticType and the id through the String
 * adapter. Fields may arrive in any order, unknown ones are skipped, and the object is built only
 * once both are set. toJson writes type first, then analyticId.
 */
package com.veltelio.uniwell.core.analytics.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserAnalyticsIdApiModel_AnalyticJsonAdapter(moshi: Moshi) : JsonAdapter<UserAnalyticsIdApiModel.Analytic>() {

    /**
     * The index order here decides the when branches below: 0 is type, 1 is analyticId.
     */
    private val options = JsonReader.Options.of("type", "analyticId")

    private val typeAdapter: JsonAdapter<UserAnalyticsIdApiModel.AnalyticType> =
        moshi.adapter<UserAnalyticsIdApiModel.AnalyticType>(UserAnalyticsIdApiModel.AnalyticType::class.java,
            emptySet(), "type")

    private val analyticIdAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "analyticId")

    override fun fromJson(reader: JsonReader): UserAnalyticsIdApiModel.Analytic {
        reader.beginObject()
        var type: UserAnalyticsIdApiModel.AnalyticType? = null
        var analyticId: String? = null
        while (reader.hasNext()) {
            // If a key repeats, the last value wins; a JSON null for either field fails at once
            // rather than being left unset.
            when(reader.selectName(options)) {
                0 -> type =
                    typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                        reader)
                1 -> analyticId =
                    analyticIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("analyticId",
                        "analyticId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Example: {"analyticId":"a1"} reads without error until here, then fails because type is
        // missing.
        reader.endObject();return UserAnalyticsIdApiModel.Analytic(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            analyticId = analyticId ?: throw Util.missingProperty("analyticId", "analyticId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UserAnalyticsIdApiModel.Analytic?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("analyticId")
        analyticIdAdapter.toJson(writer, value.analyticId)
        writer.endObject()
    }

    override fun toString(): String = buildString(54) { append("GeneratedJsonAdapter(UserAnalyticsIdApiModel.Analytic)") }
}
