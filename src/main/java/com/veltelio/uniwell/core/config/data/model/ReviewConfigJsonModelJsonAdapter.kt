/*
 * Converts between a JSON object and ReviewConfigJsonModel, requiring both isEnabled and a
 * conditions list. fromJson reads the keys in any order into nullable locals, hands each value to
 * a Moshi adapter and builds the model only after the closing brace. toJson writes both keys back
 * in a fixed order.
 */
package com.veltelio.uniwell.core.config.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ReviewConfigJsonModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReviewConfigJsonModel>() {

    /**
     * Positions match the when branches in fromJson: 0 is isEnabled and 1 is conditions.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isEnabled", "conditions")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isEnabled")

    /**
     * Each list element is decoded by the adapter Moshi resolves for
     * ReviewConfigJsonModel.Condition, so one bad element makes the whole list, and this read,
     * throw.
     */
    private val conditionsAdapter: JsonAdapter<List<ReviewConfigJsonModel.Condition>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ReviewConfigJsonModel.Condition::class.java
            ),
            emptySet(), "conditions"
        )

    override fun fromJson(reader: JsonReader): ReviewConfigJsonModel {
        var `isEnabled`: Boolean? = null
        var `conditions`: List<ReviewConfigJsonModel.Condition>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unrecognised keys are skipped with their values, and a repeated known key
                    // keeps its last value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> `isEnabled` = this.booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isEnabled", "isEnabled", reader)
                1 -> `conditions` = this.conditionsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("conditions", "conditions", reader)
            }
        }
        reader.endObject()
        // A key absent from the object throws missingProperty only here, after endObject, whereas
        // an explicit null already threw inside the loop.
        return ReviewConfigJsonModel(
            `isEnabled` = `isEnabled` ?: throw Util.missingProperty(
                "isEnabled",
                "isEnabled",
                reader
            ),
            `conditions` = `conditions` ?: throw Util.missingProperty(
                "conditions",
                "conditions",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: ReviewConfigJsonModel?) {
        // Null input throws instead of producing JSON null; callers that need null should wrap the
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("isEnabled")
            this.booleanAdapter.toJson(writer, value.isEnabled)

            writer.name("conditions")
            this.conditionsAdapter.toJson(writer, value.conditions)

            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ReviewConfigJsonModel)"
    }
}
