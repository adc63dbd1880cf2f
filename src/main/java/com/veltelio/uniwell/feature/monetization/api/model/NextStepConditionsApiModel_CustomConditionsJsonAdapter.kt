/*
 * Converts the CustomConditions model to and from a JSON object with "name" and "values" keys.
 * fromJson accepts the keys in any order and sends the string to a Moshi String adapter. It sends
 * the map to a Map<String, NavigationIntention> adapter from the same Moshi instance, so each map
 * value goes through whichever NavigationIntention adapter Moshi resolves. Both keys are required
 * and may not be null, and toJson writes them back in a fixed order.
 */
package com.veltelio.uniwell.feature.monetization.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [NextStepConditionsApiModel.CustomConditions].
 */
internal class NextStepConditionsApiModel_CustomConditionsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NextStepConditionsApiModel.CustomConditions>() {

    /**
     * The position of each name here is the index that selectName returns in fromJson: 0 for
     * "name", 1 for "values".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "values")

    private val nameAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Types.newParameterizedType lets Moshi find adapters for the map's key and value types; JSON
     * object keys become the map keys.
     */
    private val valuesAdapter: JsonAdapter<Map<String, NextStepConditionsApiModel.NavigationIntention>> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                NextStepConditionsApiModel.NavigationIntention::class.java
            ),
            emptySet(),
            "values"
        )

    override fun fromJson(reader: JsonReader): NextStepConditionsApiModel.CustomConditions {
        var name: String? = null
        var values: Map<String, NextStepConditionsApiModel.NavigationIntention>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected here, separately from a key that never
                // appears.
                0 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name", "name", reader
                )
                1 -> values = valuesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "values", "values", reader
                )
                -1 -> {
                    // selectName gave -1 for an unrecognised key; skipping both its name and its
                    // value keeps the reader on the next key, so extra fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Only the first missing key is reported; with neither key present the error names "name".
        val missing = buildList {
            if (name == null) add("name")
            if (values == null) add("values")
        }
        if (missing.isNotEmpty()) {
            throw Util.missingProperty(missing.first(), missing.first(), reader)
        }

        // orEmpty never substitutes anything here, because the check above has already thrown for
        // null locals.
        return NextStepConditionsApiModel.CustomConditions(
            name = name.orEmpty(),
            values = values.orEmpty()
        )
    }

    /**
     * A null value is refused rather than written; callers need nullSafe() to emit JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: NextStepConditionsApiModel.CustomConditions?) {
        val value = value_
            ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("name"); nameAdapter.toJson(writer, value.name)
        writer.name("values"); valuesAdapter.toJson(writer, value.values)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NextStepConditionsApiModel.CustomConditions)"
}
