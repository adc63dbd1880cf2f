/*
 * Converts between a JSON object and ZalnoVoPopupJsonModel. fromJson reads the two keys in any
 * order into nullable locals through Moshi's primitive adapters and then builds the model. toJson
 * writes isEnabled first, then daysUntilSubscriptionFinish.
 */
package com.veltelio.uniwell.core.config.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes ZalnoVoPopupJsonModel. Both keys are required, and an absent or null value
 * throws with the reader path.
 */
class ZalnoVoPopupJsonModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<ZalnoVoPopupJsonModel>() {

    /**
     * The order fixes the selectName results: 0 selects isEnabled and 1 selects
     * daysUntilSubscriptionFinish.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("isEnabled", "daysUntilSubscriptionFinish")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType, emptySet(),
        "isEnabled"
    )

    /**
     * The Int adapter only checks that the number is an integer within Int range, so zero and
     * negative day counts pass through unchanged.
     */
    private val integerAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(),
        "daysUntilSubscriptionFinish"
    )

    override fun fromJson(reader: JsonReader): ZalnoVoPopupJsonModel {
        // Nullable locals let the code tell a key that never appeared, still null after the loop,
        // from one that was read.
        var `isEnabled`: Boolean? = null
        var `daysUntilSubscriptionFinish`: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Extra keys are skipped along with their values, so unknown fields never fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> `isEnabled` = this.booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isEnabled", "isEnabled", reader)
                1 -> `daysUntilSubscriptionFinish` = this.integerAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "daysUntilSubscriptionFinish",
                        "daysUntilSubscriptionFinish", reader
                    )
            }
        }
        reader.endObject()
        // For example, {"isEnabled": true} alone leaves daysUntilSubscriptionFinish null, which
        // throws missingProperty here after the object is closed.
        return ZalnoVoPopupJsonModel(
            `isEnabled` = `isEnabled` ?: throw Util.missingProperty(
                "isEnabled",
                "isEnabled",
                reader
            ),
            `daysUntilSubscriptionFinish` = `daysUntilSubscriptionFinish` ?: throw Util.missingProperty(
                "daysUntilSubscriptionFinish", "daysUntilSubscriptionFinish", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: ZalnoVoPopupJsonModel?) {
        // Null is not written as JSON null; use nullSafe() for nullable values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("isEnabled")
            this.booleanAdapter.toJson(writer, value.isEnabled)

            writer.name("daysUntilSubscriptionFinish")
            this.integerAdapter.toJson(writer, value.daysUntilSubscriptionFinish)

            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ZalnoVoPopupJsonModel)"
    }
}
