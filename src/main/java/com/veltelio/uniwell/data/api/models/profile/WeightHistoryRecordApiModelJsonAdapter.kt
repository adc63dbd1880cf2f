/*
 * Converts WeightHistoryRecordApiModel to and from a JSON object with keys id, revisionDate,
 * weight, isEssential and isStarting. fromJson reads the keys in any order into locals and skips
 * unknown ones. It then checks that the four required values were seen before calling the
 * constructor; only isStarting may be absent or null. toJson writes all five keys in a fixed order
 * with the same child adapters.
 */
package com.veltelio.uniwell.data.api.models.profile

import com.veltelio.uniwell.data.api.models.common.AmountApiModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WeightHistoryRecordApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WeightHistoryRecordApiModel>() {

    /**
     * selectName returns the index in this list, so it must match the when branches 0 to 4 in
     * fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "revisionDate",
            "weight",
            "isEssential",
            "isStarting",
        )

    /**
     * Serves both id and revisionDate.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    private val amountAdapter: JsonAdapter<AmountApiModel> =
        moshi.adapter(
            AmountApiModel::class.java,
            emptySet(),
            "weight",
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isEssential")

    /**
     * Boxed Boolean adapter for isStarting, which may be JSON null; unlike booleanAdapter, its
     * result is stored without a null check.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "isStarting",
        )

    override fun toString(): String =
        "GeneratedJsonAdapter(WeightHistoryRecordApiModel)"

    override fun fromJson(
        reader: JsonReader,
    ): WeightHistoryRecordApiModel {
        var local0: String? = null
        var local1: String? = null
        var local2: AmountApiModel? = null
        var local3: Boolean? = null
        // Stays null if isStarting is absent, which the constructor accepts.
        var local4: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    local0 =
                        stringAdapter.fromJson(
                            reader,
                        )
                    if (local0 == null) {
                        throw Util.unexpectedNull(
                            "id",
                            "id",
                            reader,
                        )
                    }
                }

                1 -> {
                    local1 =
                        stringAdapter.fromJson(
                            reader,
                        )
                    // The error names both the property date and the JSON key revisionDate, since
                    // the two differ.
                    if (local1 == null) {
                        throw Util.unexpectedNull(
                            "date",
                            "revisionDate",
                            reader,
                        )
                    }
                }

                2 -> {
                    local2 =
                        amountAdapter.fromJson(
                            reader,
                        )
                    if (local2 == null) {
                        throw Util.unexpectedNull(
                            "weight",
                            "weight",
                            reader,
                        )
                    }
                }

                3 -> {
                    local3 =
                        booleanAdapter.fromJson(
                            reader,
                        )
                    if (local3 == null) {
                        throw Util.unexpectedNull(
                            "isEssential",
                            "isEssential",
                            reader,
                        )
                    }
                }

                // No null check: a JSON null here leaves isStarting null.
                4 -> {
                    local4 =
                        nullableBooleanAdapter.fromJson(
                            reader,
                        )
                }

                -1 -> {

                    // Unrecognised keys are skipped with their values, so extra fields do not
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required checks run after endObject in declaration order, so when several keys are
        // missing, the first of id, date, weight and isEssential is the one reported.
        if (local0 == null) {
            throw Util.missingProperty(
                "id",
                "id",
                reader,
            )
        }
        if (local1 == null) {
            throw Util.missingProperty(
                "date",
                "revisionDate",
                reader,
            )
        }
        if (local2 == null) {
            throw Util.missingProperty(
                "weight",
                "weight",
                reader,
            )
        }
        if (local3 == null) {
            throw Util.missingProperty(
                "isEssential",
                "isEssential",
                reader,
            )
        }
        return WeightHistoryRecordApiModel(
            local0,
            local1,
            local2,
            local3,
            local4,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: WeightHistoryRecordApiModel?,
    ) {
        // Writing a null record fails; wrap with nullSafe() to emit JSON null instead.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(
            writer,
            value_.id,
        )
        writer.name("revisionDate")
        stringAdapter.toJson(
            writer,
            value_.date,
        )
        writer.name("weight")
        amountAdapter.toJson(
            writer,
            value_.weight,
        )
        writer.name("isEssential")
        booleanAdapter.toJson(
            writer,
            value_.isEssential,
        )
        // A null isStarting goes through the nullable adapter; whether the key then appears
        // depends on the writer's serializeNulls setting.
        writer.name("isStarting")
        nullableBooleanAdapter.toJson(
            writer,
            value_.isStarting,
        )
        writer.endObject()
    }
}
