/*
 * Reads and writes one CoachRateUsConfigJsonModel.Condition as a JSON object with the keys
 * workoutCount and urlType, both required. fromJson collects the two values in nullable locals
 * while scanning the object, and only after endObject checks that both were seen, throwing for a
 * missing one; toJson writes both keys in a fixed order.
 */
package com.veltelio.uniwell.core.config.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CoachRateUsConfigJsonModel_ConditionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CoachRateUsConfigJsonModel.Condition>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("workoutCount", "urlType")
    private val workoutCountAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "workoutCount")
    private val urlTypeAdapter: JsonAdapter<CoachRateUsConfigJsonModel.UrlType> =
        moshi.adapter(CoachRateUsConfigJsonModel.UrlType::class.java, emptySet(), "urlType")

    override fun fromJson(reader: JsonReader): CoachRateUsConfigJsonModel.Condition {
        var workoutCount: Int? = null
        var urlType: CoachRateUsConfigJsonModel.UrlType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index within options, or -1 for any other key, whose name and
            // value are then skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null here throws at once, while an absent key is caught only after the
                // loop; a repeated key keeps the last value.
                0 -> workoutCount = workoutCountAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "workoutCount",
                    "workoutCount",
                    reader
                )

                1 -> urlType = urlTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "urlType",
                    "urlType",
                    reader
                )
            }
        }
        reader.endObject()
        // Unlike the parent adapter there is no mask or defaults constructor, so both keys must
        // appear; for example {"workoutCount": 3} fails with a missing-property error for urlType.
        return CoachRateUsConfigJsonModel.Condition(
            workoutCount = workoutCount ?: throw Util.missingProperty(
                "workoutCount",
                "workoutCount",
                reader
            ),
            urlType = urlType ?: throw Util.missingProperty("urlType", "urlType", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CoachRateUsConfigJsonModel.Condition?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("workoutCount")
        workoutCountAdapter.toJson(writer, value_.workoutCount)
        writer.name("urlType")
        urlTypeAdapter.toJson(writer, value_.urlType)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(CoachRateUsConfigJsonModel.Condition)"
}
