/*
 * Converts between JSON objects and WorkoutProgramElementApiModel using Moshi. fromJson reads keys
 * in any order into local variables and matches each name to a `when` branch by its position in
 * options. After the object closes, it checks that the five required fields were seen and then
 * builds the model. toJson writes all six keys back in a fixed order. The field adapters come from
 * the Moshi instance once, at construction, and every call reuses them. The JSON keys
 * "workoutProgram" and "workout" map to the program and scheduleWorkoutInfo properties in both
 * directions.
 */
package com.veltelio.uniwell.data.api.models.workout.program

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WorkoutProgramElementApiModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WorkoutProgramElementApiModel>() {

    /**
     * Each position here is a case number in fromJson's `when`. Reordering or inserting a key
     * means renumbering those branches, or values land in the wrong variables.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "isCompleted", "type", "date", "workoutProgram", "workout"
    )

    private val nullableStringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")
    private val nullableBooleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isCompleted")
    private val nullableWorkoutProgramElementTypeAdapter = moshi.adapter<WorkoutProgramElementApiModel.WorkoutProgramElementType>(
        WorkoutProgramElementApiModel.WorkoutProgramElementType::class.java, emptySet(), "type"
    )
    private val nullableProgramApiModelAdapter =
        moshi.adapter<WorkoutProgramElementApiModel.Program>(WorkoutProgramElementApiModel.Program::class.java, emptySet(), "program")
    private val nullableScheduleWorkoutInfoApiModelAdapter =
        moshi.adapter<ScheduleWorkoutInfoApiModel>(ScheduleWorkoutInfoApiModel::class.java, emptySet(), "scheduleWorkoutInfo")

    override fun fromJson(reader: JsonReader): WorkoutProgramElementApiModel {
        var id: String? = null
        var isCompleted: Boolean? = null
        var type: WorkoutProgramElementApiModel.WorkoutProgramElementType? = null
        var date: String? = null
        var program: WorkoutProgramElementApiModel.Program? = null
        var scheduleWorkoutInfo: ScheduleWorkoutInfoApiModel? = null

        reader.beginObject()
        // A key given twice is read twice and the later value wins: "id":"a" followed by "id":"b"
        // leaves id as "b".
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    if (id == null) {
                        // An explicit JSON null for a required key fails right away with a
                        // JsonDataException that carries the reader's path. It does not wait for
                        // the missing-key checks after endObject.
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    isCompleted = nullableBooleanAdapter.fromJson(reader)
                    if (isCompleted == null) {
                        throw Util.unexpectedNull("isCompleted", "isCompleted", reader)
                    }
                }
                2 -> {
                    type = nullableWorkoutProgramElementTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                }
                3 -> {
                    date = nullableStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("date", "date", reader)
                }
                4 -> {
                    program = nullableProgramApiModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("program", "workoutProgram", reader)
                }
                5 -> {
                    // There is no null check here, so an explicit null and an absent "workout" key
                    // both leave scheduleWorkoutInfo null.
                    scheduleWorkoutInfo = nullableScheduleWorkoutInfoApiModelAdapter.fromJson(reader)
                }
                -1 -> {
                    // selectName returns -1 without consuming an unmatched name. Both the name and
                    // its whole value, nested or not, must be skipped to keep the reader on the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // These checks run only after the whole object is consumed, and they report the first
        // missing field in this order. An object with only "id" and "date", for example, fails on
        // isCompleted.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (isCompleted == null) {
            throw Util.missingProperty("isCompleted", "isCompleted", reader)
        }
        if (type == null) {
            throw Util.missingProperty("type", "type", reader)
        }
        if (date == null) {
            throw Util.missingProperty("date", "date", reader)
        }
        if (program == null) {
            throw Util.missingProperty("program", "workoutProgram", reader)
        }

        return WorkoutProgramElementApiModel(
            id,
            isCompleted,
            type,
            date,
            program,
            scheduleWorkoutInfo
        )
    }

    override fun toJson(writer: JsonWriter, value: WorkoutProgramElementApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("isCompleted")
        nullableBooleanAdapter.toJson(writer, value.isCompleted)
        writer.name("type")
        nullableWorkoutProgramElementTypeAdapter.toJson(writer, value.type)
        writer.name("date")
        nullableStringAdapter.toJson(writer, value.date)
        writer.name("workoutProgram")
        nullableProgramApiModelAdapter.toJson(writer, value.program)
        // This name and "workoutProgram" above must match options so that output written here can
        // be read back by fromJson.
        writer.name("workout")
        nullableScheduleWorkoutInfoApiModelAdapter.toJson(writer, value.scheduleWorkoutInfo)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(WorkoutProgramElementApiModel)"
    }

}
