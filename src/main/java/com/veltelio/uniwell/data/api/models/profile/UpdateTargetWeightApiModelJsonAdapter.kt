/*
 * Converts UpdateTargetWeightApiModel to and from a JSON object whose only required key is
 * targetWeight. The nested amount is passed to the AmountApiModel adapter that Moshi supplies.
 * fromJson reads the whole object once, keeps what it finds, and only then builds the model.
 * toJson writes the same single key back.
 */
package com.veltelio.uniwell.data.api.models.profile

import com.veltelio.uniwell.data.api.models.common.AmountApiModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateTargetWeightApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateTargetWeightApiModel>() {

    /**
     * selectName returns index 0 for targetWeight and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("targetWeight")

    private val targetWeightAdapter: JsonAdapter<AmountApiModel> = moshi.adapter(
        AmountApiModel::class.java, emptySet(), "targetWeight"
    )

    override fun fromJson(reader: JsonReader): UpdateTargetWeightApiModel {
        var targetWeight: AmountApiModel? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If the key is present but its value is JSON null, parsing fails here and the
                    // error names the key, instead of treating the key as absent.
                    targetWeight = targetWeightAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("targetWeight", "targetWeight", reader)
                }
                -1 -> {
                    // Both the name and its value must be skipped, so that unknown keys of any
                    // shape are ignored and the reader stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A missing key is only detected here, after the whole object has been consumed.
        return UpdateTargetWeightApiModel(
            targetWeight = targetWeight ?: throw Util.missingProperty(
                "targetWeight", "targetWeight", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdateTargetWeightApiModel?) {
        // A null model throws, and the message points to nullSafe(), which makes Moshi write JSON
        // null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("targetWeight")
        targetWeightAdapter.toJson(writer, value.targetWeight)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(UpdateTargetWeightApiModel)"
    }
}
