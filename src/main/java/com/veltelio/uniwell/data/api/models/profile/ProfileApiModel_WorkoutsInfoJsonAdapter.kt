/*
 * Converts WorkoutsInfo, three required integer counters, to and from JSON. A single Int adapter
 * serves all three fields for both reading and writing, because they share one type. fromJson
 * accepts the keys in any order and skips unknown ones. If any counter is null or missing,
 * decoding fails, so a partial object is never returned.
 */
package com.veltelio.uniwell.data.api.models.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ProfileApiModel_WorkoutsInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileApiModel.WorkoutsInfo>() {
    /**
     * This order fixes the branch numbers: totalWorkouts is 0, totalDuration is 1 and totalDays is
     * 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("totalWorkouts", "totalDuration",
        "totalDays")

    /**
     * Only the name totalWorkouts is passed to the lookup, yet this same instance also reads and
     * writes totalDuration and totalDays.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
        "totalWorkouts")

    override fun fromJson(reader: JsonReader): ProfileApiModel.WorkoutsInfo {
        // These nullable locals track which keys have been read; a null after the loop means that
        // key never appeared.
        var totalWorkouts: Int? = null
        var totalDuration: Int? = null
        var totalDays: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    totalWorkouts = intAdapter.fromJson(reader) ?: throw unexpectedNull("totalWorkouts",
                        "totalWorkouts", reader)
                }
                1 -> {
                    totalDuration = intAdapter.fromJson(reader) ?: throw unexpectedNull("totalDuration",
                        "totalDuration", reader)
                }
                2 -> {
                    // The error reports the property as "totalDays" while reading the "totalDays"
                    // key, so messages about this field name totalDays.
                    totalDays = intAdapter.fromJson(reader) ?: throw unexpectedNull("totalDays",
                        "totalDays", reader)
                }
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are reported in argument order, so if both totalDuration and totalDays are
        // absent, the error names totalDuration.
        return ProfileApiModel.WorkoutsInfo(
            totalWorkouts = totalWorkouts ?: throw missingProperty("totalWorkouts", "totalWorkouts", reader),
            totalDuration = totalDuration ?: throw missingProperty("totalDuration", "totalDuration", reader),
            totalDays = totalDays ?: throw missingProperty("totalDays", "totalDays", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProfileApiModel.WorkoutsInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("totalWorkouts")
        intAdapter.toJson(writer, value_.totalWorkouts)
        writer.name("totalDuration")
        intAdapter.toJson(writer, value_.totalDuration)
        writer.name("totalDays")
        intAdapter.toJson(writer, value_.totalDays)
        writer.endObject()
    }

    /**
     * 50 = 21 prefix + 28 type name + 1 parenthesis.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("ProfileApiModel.WorkoutsInfo").append(')')
    }
}
