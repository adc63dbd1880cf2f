/*
 * Converts the NavigationIntention model to and from a JSON object holding two required strings,
 * "graphName" and "screenName". A single String adapter, obtained from Moshi under the graphName
 * label, is used for both keys when reading and when writing. Keys may arrive in any order, and
 * unknown ones are skipped. A null or absent value raises an error that names its key.
 */
package com.veltelio.uniwell.feature.monetization.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [NextStepConditionsApiModel.NavigationIntention].
 */
internal class NextStepConditionsApiModel_NavigationIntentionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NextStepConditionsApiModel.NavigationIntention>() {

    /**
     * selectName maps "graphName" to 0 and "screenName" to 1 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("graphName", "screenName")

    private val graphNameAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "graphName")

    override fun fromJson(reader: JsonReader): NextStepConditionsApiModel.NavigationIntention {
        var graphName: String? = null
        var screenName: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> graphName = graphNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "graphName", "graphName", reader
                )
                // Uses the same String adapter, but the error label passed still names
                // "screenName", so failures point at the right key.
                1 -> screenName = graphNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "screenName", "screenName", reader
                )
                -1 -> {
                    // Unknown keys are skipped name and value together so that reading continues
                    // at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // When both keys are absent, only "graphName" is reported because missing.first() is used.
        val missing = buildList {
            if (graphName == null) add("graphName")
            if (screenName == null) add("screenName")
        }
        if (missing.isNotEmpty()) {
            throw Util.missingProperty(missing.first(), missing.first(), reader)
        }

        // orEmpty never substitutes here, since the missing check has already thrown for null
        // locals.
        return NextStepConditionsApiModel.NavigationIntention(
            graphName = graphName.orEmpty(),
            screenName = screenName.orEmpty()
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: NextStepConditionsApiModel.NavigationIntention?
    ) {
        val value = value_
            ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("graphName"); graphNameAdapter.toJson(writer, value.graphName)
        // Output order is always graphName then screenName, whatever order the input used.
        writer.name("screenName"); graphNameAdapter.toJson(writer, value.screenName)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NextStepConditionsApiModel.NavigationIntention)"
}
