/*
 * Converts RiskGroupApiModel, which holds a single required boolean, to and from JSON. fromJson
 * skips every key except inRiskGroup. It fails if that key is missing or null, so an empty object
 * {} throws instead of defaulting to false.
 */
package com.veltelio.uniwell.data.api.models.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class RiskGroupApiModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RiskGroupApiModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("inRiskGroup")

    /**
     * Uses the primitive boolean type to match the non-null Boolean property.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "inRiskGroup")

    override fun fromJson(reader: JsonReader): RiskGroupApiModel {
        var inRiskGroup: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    inRiskGroup = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("inRiskGroup", "inRiskGroup", reader)
                }
                else -> {
                    // selectName leaves an unmatched name unread, so the name is skipped before
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RiskGroupApiModel(
            inRiskGroup = inRiskGroup ?: throw missingProperty("inRiskGroup", "inRiskGroup", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: RiskGroupApiModel?) {
        // A null model is rejected rather than written as a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("inRiskGroup")
        booleanAdapter.toJson(writer, value_.inRiskGroup)
        writer.endObject()
    }

    /**
     * 39 = 21 prefix + 17 type name + 1 parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("RiskGroupApiModel").append(')')
    }
}
