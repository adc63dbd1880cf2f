/*
 * Converts between a JSON object and ReviewConfigJsonModel.Condition, which pairs an integer
 * finishFastCount with a UrlType enum value. fromJson collects both keys in any order, skips
 * unknown ones and fails if either value is null or absent. toJson always writes both keys in the
 * same order.
 */
package com.veltelio.uniwell.core.config.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReviewConfigJsonModel_ConditionJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReviewConfigJsonModel.Condition>() {

    /**
     * Index 0 and index 1 here are the branch numbers matched in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("finishFastCount", "urlType")

    /**
     * Moshi's Int adapter rejects non-integral numbers such as 2.5 and values outside the Int
     * range, so such input throws before the model is built.
     */
    private val integerAdapter: JsonAdapter<Int> = moshi.adapter(
        kotlin.Int::class.javaPrimitiveType,
        emptySet(), "finishFastCount"
    )

    /**
     * By default Moshi's enum adapter throws on a string that matches no UrlType constant, which
     * fails the whole Condition.
     */
    private val urlTypeAdapter: JsonAdapter<ReviewConfigJsonModel.Condition.UrlType> =
        moshi.adapter(
            ReviewConfigJsonModel.Condition.UrlType::class.java,
            emptySet(), "urlType"
        )

    override fun fromJson(reader: JsonReader): ReviewConfigJsonModel.Condition {
        var `finishFastCount`: Int? = null
        var `urlType`: ReviewConfigJsonModel.Condition.UrlType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {

                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null throws unexpectedNull with the reader path instead of leaving the
                // local unset.
                0 -> `finishFastCount` = this.integerAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "finishFastCount",
                        "finishFastCount",
                        reader
                    )

                1 -> `urlType` = this.urlTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("urlType", "urlType", reader)
            }
        }
        reader.endObject()
        // Both values are checked after endObject, so an object holding only {"finishFastCount":
        // 3} throws missingProperty for urlType.
        return ReviewConfigJsonModel.Condition(
            `finishFastCount` = `finishFastCount` ?: throw Util.missingProperty(
                "finishFastCount", "finishFastCount", reader
            ),
            `urlType` = `urlType` ?: throw Util.missingProperty(
                "urlType",
                "urlType",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: ReviewConfigJsonModel.Condition?) {
        // Null is refused with an exception; nullSafe() wraps this adapter so that it writes JSON
        // null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("finishFastCount")
            this.integerAdapter.toJson(writer, value.finishFastCount)

            writer.name("urlType")
            this.urlTypeAdapter.toJson(writer, value.urlType)

            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ReviewConfigJsonModel.Condition)"
    }
}
