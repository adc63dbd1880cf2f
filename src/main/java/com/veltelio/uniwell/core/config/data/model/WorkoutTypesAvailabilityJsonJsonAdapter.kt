/*
 * Converts WorkoutTypesAvailabilityJson to and from a one-key JSON object, handing the nested
 * value to the adapter Moshi supplies for WorkoutTypesAvailabilityModel. fromJson reads only the
 * workoutTypesAvailability key, skips any other keys, and fails if that key is null or absent.
 * toJson writes the wrapper object and delegates the inner flags to the nested adapter. The nested
 * adapter is resolved once, at construction, and reused on every call.
 */
package com.veltelio.uniwell.core.config.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WorkoutTypesAvailabilityJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<WorkoutTypesAvailabilityJson>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("workoutTypesAvailability")

    /**
     * moshi.adapter is called once per instance, so any failure to find the nested model's adapter
     * surfaces when this adapter is constructed, not during parsing.
     */
    private val workoutTypesAvailabilityAdapter: JsonAdapter<WorkoutTypesAvailabilityJson.WorkoutTypesAvailabilityModel> =
        moshi.adapter(
            WorkoutTypesAvailabilityJson.WorkoutTypesAvailabilityModel::class.java,
            emptySet(), "workoutTypesAvailability"
        )

    override fun fromJson(reader: JsonReader): WorkoutTypesAvailabilityJson {
        var workoutTypesAvailability: WorkoutTypesAvailabilityJson.WorkoutTypesAvailabilityModel? =
            null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The nested adapter consumes the whole inner object, including its own checks on
                // the eleven flags, before the loop reads the next key.
                0 -> workoutTypesAvailability = workoutTypesAvailabilityAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "workoutTypesAvailability",
                        "workoutTypesAvailability", reader
                    )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Sibling keys next to workoutTypesAvailability, such as other config
                    // sections, are ignored here.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WorkoutTypesAvailabilityJson(
            workoutTypesAvailability = workoutTypesAvailability
                ?: throw Util.missingProperty(
                    "workoutTypesAvailability",
                    "workoutTypesAvailability", reader
                )
        )
    }

    /**
     * A null wrapper throws; a non-null wrapper always carries a non-null inner model, so the
     * nested toJson never receives null.
     */
    override fun toJson(writer: JsonWriter, value: WorkoutTypesAvailabilityJson?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("workoutTypesAvailability")
        workoutTypesAvailabilityAdapter.toJson(writer, value.workoutTypesAvailability)
        writer.endObject()
    }

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("WorkoutTypesAvailabilityJson").append(')')
    }
}
