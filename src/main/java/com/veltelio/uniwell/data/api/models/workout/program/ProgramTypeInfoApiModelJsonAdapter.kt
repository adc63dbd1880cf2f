/*
 * Reads and writes ProgramTypeInfoApiModel as a JSON object with Moshi, mapping
 * nameTranslationKey, systemName and analyticsName onto nameKey, systemName and analyticsValue.
 * fromJson walks the object once, picks a branch by the key's index in the options table and
 * decodes every value with one shared String adapter. All three fields are required, so a null or
 * absent key fails the read.
 */
package com.veltelio.uniwell.data.api.models.workout.program

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ProgramTypeInfoApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProgramTypeInfoApiModel>() {

    /**
     * Index order here must match the when branches in fromJson: 0 is nameTranslationKey, 1
     * systemName, 2 analyticsName.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("nameTranslationKey", "systemName", "analyticsName")

    /**
     * One String adapter serves all three fields, though it is requested under the label nameKey.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "nameKey")

    override fun fromJson(reader: JsonReader): ProgramTypeInfoApiModel {
        var nameKey: String? = null
        var systemName: String? = null
        var analyticsValue: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matched index from options, or -1 for any other key without
            // consuming that key.
            when (reader.selectName(options)) {
                0 -> {
                    nameKey = stringAdapter.fromJson(reader)
                    // An explicit JSON null fails here at once, before the object is finished; a
                    // repeated key just overwrites the earlier value.
                    if (nameKey == null) {
                        throw unexpectedNull("nameKey", "nameTranslationKey", reader)
                    }
                }

                1 -> {
                    systemName = stringAdapter.fromJson(reader)
                    if (systemName == null) {
                        throw unexpectedNull("systemName", "systemName", reader)
                    }
                }

                2 -> {
                    analyticsValue = stringAdapter.fromJson(reader)
                    if (analyticsValue == null) {
                        throw unexpectedNull("analyticsValue", "analyticsName", reader)
                    }
                }

                -1 -> {
                    // Unknown keys are dropped: the name is skipped first, then its whole value,
                    // nested objects included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Runs only after the object closes, so an absent key is reported apart from a null one;
        // reading {} fails on nameKey, the first check.
        if (nameKey == null)
            throw missingProperty("nameKey", "nameTranslationKey", reader)

        if (systemName == null)
            throw missingProperty("systemName", "systemName", reader)

        if (analyticsValue == null)
            throw missingProperty("analyticsValue", "analyticsName", reader)

        return ProgramTypeInfoApiModel(
            nameKey = nameKey,
            systemName = systemName,
            analyticsValue = analyticsValue,
        )
    }

    /**
     * Keys come out as nameTranslationKey, systemName, analyticsName, whatever order they were
     * read in.
     */
    override fun toJson(writer: JsonWriter, value: ProgramTypeInfoApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("nameTranslationKey")
        stringAdapter.toJson(writer, value.nameKey)

        writer.name("systemName")
        stringAdapter.toJson(writer, value.systemName)

        writer.name("analyticsName")
        stringAdapter.toJson(writer, value.analyticsValue)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProgramTypeInfoApiModel)"
}
