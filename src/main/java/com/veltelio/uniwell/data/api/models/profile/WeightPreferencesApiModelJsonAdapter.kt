/*
 * Converts WeightPreferencesApiModel to and from a JSON object with two required boolean keys.
 * fromJson reads both through one shared boolean adapter, skips any other key, and throws if
 * either is null or missing. toJson writes both keys in a fixed order.
 */
package com.veltelio.uniwell.data.api.models.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WeightPreferencesApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WeightPreferencesApiModel>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "needChangeEatingGroup",
            "showChangeEatingGroupPopup",
        )

    /**
     * Shared by both flags because they have the same type.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType!!,
            emptySet(),
            "needChangeEatingGroup",
        )

    override fun toString(): String =
        "GeneratedJsonAdapter(WeightPreferencesApiModel)"

    override fun fromJson(
        reader: JsonReader,
    ): WeightPreferencesApiModel {
        // Null until the key is read, so a null after the loop means the key never appeared.
        var local0: Boolean? = null
        var local1: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    local0 =
                        booleanAdapter.fromJson(
                            reader,
                        )
                    // An explicit JSON null fails here instead of being treated as absent.
                    if (local0 == null) {
                        throw Util.unexpectedNull(
                            "needChangeEatingGroup",
                            "needChangeEatingGroup",
                            reader,
                        )
                    }
                }

                1 -> {
                    local1 =
                        booleanAdapter.fromJson(
                            reader,
                        )
                    if (local1 == null) {
                        throw Util.unexpectedNull(
                            "showChangeEatingGroupPopup",
                            "showChangeEatingGroupPopup",
                            reader,
                        )
                    }
                }

                -1 -> {

                    // Any other key is skipped along with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both checks happen after the object is fully read; if both keys are missing, only
        // needChangeEatingGroup is reported.
        if (local0 == null) {
            throw Util.missingProperty(
                "needChangeEatingGroup",
                "needChangeEatingGroup",
                reader,
            )
        }
        if (local1 == null) {
            throw Util.missingProperty(
                "showChangeEatingGroupPopup",
                "showChangeEatingGroupPopup",
                reader,
            )
        }
        return WeightPreferencesApiModel(
            local0,
            local1,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: WeightPreferencesApiModel?,
    ) {
        // Null records are rejected; wrap with nullSafe() to write JSON null.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("needChangeEatingGroup")
        booleanAdapter.toJson(
            writer,
            value_.needChangeEatingGroup,
        )
        writer.name("showChangeEatingGroupPopup")
        booleanAdapter.toJson(
            writer,
            value_.showChangeEatingGroupPopup,
        )
        writer.endObject()
    }
}
