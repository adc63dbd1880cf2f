/*
 * Converts one cancellation reason to and from JSON. Its two string fields share a single String
 * adapter. fromJson maps the wire key stringId to stringResId and analyticsValue to itself, and
 * buffers both until the object closes. toJson writes them back under the same wire names.
 */
package com.veltelio.uniwell.core.config.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AfterSubCancellationFlowModel_SubCancelReasonModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AfterSubCancellationFlowModel.SubCancelReasonModel>() {

    /**
     * Index 0 is stringId and index 1 is analyticsValue, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("stringId", "analyticsValue")

    /**
     * Both fields are read through this one adapter, even though the lookup is labelled
     * stringResId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "stringResId"
    )

    override fun fromJson(reader: JsonReader): AfterSubCancellationFlowModel.SubCancelReasonModel {
        var stringResId: String? = null
        var analyticsValue: String? = null


        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null fails at once with unexpectedNull, naming stringResId and the
                    // key stringId; an absent key fails only at construction, with
                    // missingProperty.
                    val rawStringResId = stringAdapter.fromJson(
                        reader
                    ) ?: throw Util.unexpectedNull(
                        "stringResId",
                        "stringId",
                        reader
                    )

                    stringResId = rawStringResId
                }

                1 -> {
                    val rawAnalyticsValue = stringAdapter.fromJson(
                        reader
                    ) ?: throw Util.unexpectedNull(
                        "analyticsValue",
                        "analyticsValue",
                        reader
                    )

                    analyticsValue = rawAnalyticsValue
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name lets an unknown key carry any nested
                    // JSON without derailing the loop.
                    reader.skipValue()
                    continue
                }
            }
        }

        reader.endObject()

        // Construction throws missingProperty for the first absent field in order, so an object
        // holding only analyticsValue is reported as missing stringResId.
        return AfterSubCancellationFlowModel.SubCancelReasonModel(
            stringResId = stringResId ?: throw Util.missingProperty(
                "stringResId",
                "stringId",
                reader
            ),
            analyticsValue = analyticsValue ?: throw Util.missingProperty(
                "analyticsValue",
                "analyticsValue",
                reader
            )
        )
    }

    /**
     * A null reason throws NullPointerException; a present one always writes both keys, stringId
     * first.
     */
    override fun toJson(writer: JsonWriter, value: AfterSubCancellationFlowModel.SubCancelReasonModel?) {

        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()

        writer.name("stringId")
        stringAdapter.toJson(writer, value.stringResId)

        writer.name("analyticsValue")
        stringAdapter.toJson(writer, value.analyticsValue)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AfterSubCancellationFlowModel.SubCancelReasonModel)"
}
