/*
 * Converts WorkoutProgramInfoApiModel to and from a JSON object with four required string keys.
 * fromJson collects values in any order and skips unknown keys. After the object closes, it checks
 * id, description, workoutsPerWeek and equipmentDetails in that order and throws for the first one
 * missing. toJson writes the four keys in the same fixed order.
 */
package com.veltelio.uniwell.data.api.models.workout.program

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WorkoutProgramInfoApiModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WorkoutProgramInfoApiModel>() {

    /**
     * These positions are the branch numbers in fromJson, so "workoutsPerWeek" is 2 and
     * "equipmentDetails" is 3. Changing the order without renumbering the branches would store
     * values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "description",
        "workoutsPerWeek",
        "equipmentDetails"
    )

    /**
     * A single instance serves all four fields, since they all share the type String.
     */
    private val nullableStringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): WorkoutProgramInfoApiModel {
        var id: String? = null
        var description: String? = null
        var workoutsPerWeek: String? = null
        var equipmentDetails: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    description = nullableStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("description", "description", reader)
                }
                2 -> {
                    // The string adapter reads a JSON number as text, so a value of 3 becomes "3".
                    // JSON null fails immediately.
                    workoutsPerWeek = nullableStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "workoutsPerWeek",
                            "workoutsPerWeek",
                            reader
                        )
                }
                3 -> {
                    equipmentDetails = nullableStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "equipmentDetails",
                            "equipmentDetails",
                            reader
                        )
                }
                -1 -> {
                    // Extra keys, such as an added "level" field, are skipped name and value
                    // alike, so they do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An object missing only equipmentDetails, for example, passes the first three checks and
        // fails on the fourth.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (description == null) {
            throw Util.missingProperty("description", "description", reader)
        }
        if (workoutsPerWeek == null) {
            throw Util.missingProperty("workoutsPerWeek", "workoutsPerWeek", reader)
        }
        if (equipmentDetails == null) {
            throw Util.missingProperty("equipmentDetails", "equipmentDetails", reader)
        }

        return WorkoutProgramInfoApiModel(
            id,
            description,
            workoutsPerWeek,
            equipmentDetails
        )
    }

    override fun toJson(writer: JsonWriter, value: WorkoutProgramInfoApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("workoutsPerWeek")
        nullableStringAdapter.toJson(writer, value.workoutsPerWeek)
        writer.name("equipmentDetails")
        nullableStringAdapter.toJson(writer, value.equipmentDetails)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(WorkoutProgramInfoApiModel)"
    }
}
