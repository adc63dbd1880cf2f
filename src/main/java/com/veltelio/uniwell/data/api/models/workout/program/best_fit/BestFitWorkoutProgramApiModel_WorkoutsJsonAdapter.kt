/*
 * Converts a Workouts value of BestFitWorkoutProgramApiModel to and from a JSON object with the
 * keys totalAmount and bodyPartText. Each value goes through an Int or String adapter taken from
 * the Moshi instance at construction. Reading collects both fields into locals, ignores unknown
 * keys and builds the object only after the closing brace; writing emits both keys in a fixed
 * order.
 */
package com.veltelio.uniwell.data.api.models.workout.program.best_fit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BestFitWorkoutProgramApiModel_WorkoutsJsonAdapter(moshi: Moshi) : JsonAdapter<BestFitWorkoutProgramApiModel.Workouts>() {

    /**
     * The order here sets the indices: selectName returns 0 for totalAmount and 1 for
     * bodyPartText, and the when branches in fromJson rely on them.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of("totalAmount", "bodyPartText")

    val totalAmountAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "totalAmount")

    val bodyPartTextAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "bodyPartText")

    /**
     * Example: {"totalAmount":3,"x":true,"bodyPartText":"Legs"} gives Workouts(3, "Legs"). If a
     * key repeats, the later value wins, and a missing key throws only after the whole object is
     * read.
     */
    override fun fromJson(reader: JsonReader): BestFitWorkoutProgramApiModel.Workouts {
        reader.beginObject()
        var totalAmount: Int? = null
        var bodyPartText: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    totalAmount = totalAmountAdapter.fromJson(reader)
                    if (totalAmount == null) {
                        throw Util.unexpectedNull("totalAmount", "totalAmount", reader)
                    }
                }
                1 -> {
                    bodyPartText = bodyPartTextAdapter.fromJson(reader)
                    if (bodyPartText == null) {
                        throw Util.unexpectedNull("bodyPartText", "bodyPartText", reader)
                    }
                }
                -1 -> {
                    // selectName leaves an unmatched name unread, so it is skipped before its
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BestFitWorkoutProgramApiModel.Workouts(
            totalAmount = totalAmount ?: throw Util.missingProperty(
                "totalAmount",
                "totalAmount", reader
            ),
            bodyPartText = bodyPartText ?: throw Util.missingProperty(
                "bodyPartText",
                "bodyPartText", reader
            )
        )
    }

    /**
     * A null value is rejected rather than written as JSON null; callers that need null must use
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: BestFitWorkoutProgramApiModel.Workouts?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("totalAmount")
        totalAmountAdapter.toJson(writer, value.totalAmount)
        writer.name("bodyPartText")
        bodyPartTextAdapter.toJson(writer, value.bodyPartText)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(BestFitWorkoutProgramApiModel.Workouts)"
}
