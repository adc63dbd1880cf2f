/*
 * Converts a single exercise block between JSON and ExerciseSet using Moshi's streaming reader and
 * writer. Reading walks the object key by key and keeps each recognised field in a nullable local.
 * The value is built only after the object is closed, so every field must be present and non-null.
 * Writing emits all seven fields in a fixed order through the same child adapters, which are
 * created once in the constructor.
 */
package com.veltelio.uniwell.data.api.models.workout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.veltelio.uniwell.data.api.models.workout.WorkoutItemApiModel.ExerciseSet
import com.veltelio.uniwell.data.api.models.workout.exercise.ExerciseApiModel
import com.veltelio.uniwell.data.api.models.workout.exercise.RestApiModel

internal class WorkoutItemApiModel_ExerciseSetJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExerciseSet>() {

    /**
     * The position of each key here is the index the when branches in fromJson match on.
     * Reordering this list without renumbering those branches would route values into the wrong
     * fields.
     */
    private val options: Options = Options.of("calculationId", "duration", "position", "reps", "sets",
        "rest", "exercise")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "calculationId")

    /**
     * One primitive int adapter serves duration, position, reps and sets.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "duration")

    /**
     * Rest entries are read as a map keyed by string, and each value is decoded by whatever
     * adapter Moshi supplies for RestApiModel.
     */
    private val restAdapter: JsonAdapter<Map<String, RestApiModel>> = moshi.adapter(Types.newParameterizedType(
        Map::class.java, String::class.java, RestApiModel::class.java),
        emptySet(), "rest")

    private val exerciseAdapter: JsonAdapter<ExerciseApiModel> = moshi.adapter(ExerciseApiModel::class.java, emptySet(), "exercise")

    override fun fromJson(reader: JsonReader): ExerciseSet {
        // Starting every local as null lets the builder below tell a key that never appeared apart
        // from one that was read.
        var calculationId: String? = null
        var duration: Int? = null
        var position: Int? = null
        var reps: Int? = null
        var sets: Int? = null
        var rest: Map<String, RestApiModel>? = null
        var exercise: ExerciseApiModel? = null
        var i: Int

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 when the key is not listed.
            i = reader.selectName(options)
            when (i) {
                -1 -> {
                    // An unknown key is dropped together with its whole value. For
                    // {"calculationId":"a","extra":{"x":1},...} the extra object is skipped and
                    // parsing continues with the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a required field fails at once. If a key repeats, the
                // later value overwrites the earlier one.
                0 -> calculationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("calculationId", "calculationId", reader)

                1 -> duration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration", "duration", reader)

                2 -> position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position", "position", reader)

                3 -> reps = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reps", "reps", reader)

                4 -> sets = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sets", "sets", reader)

                5 -> rest = restAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rest", "rest", reader)

                6 -> exercise = exerciseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("exercise", "exercise", reader)
            }
        }
        reader.endObject()

        // Any key that was never seen is still null here and raises missingProperty naming that
        // field.
        return ExerciseSet(
           calculationId = calculationId ?: throw Util.missingProperty("calculationId", "calculationId", reader),
            duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
            position = position ?: throw Util.missingProperty("position", "position", reader),
            reps = reps ?: throw Util.missingProperty("reps", "reps", reader),
            sets = sets ?: throw Util.missingProperty("sets", "sets", reader),
            rest =  rest ?: throw Util.missingProperty("rest", "rest", reader),
            exercise = exercise ?: throw Util.missingProperty("exercise", "exercise", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ExerciseSet?) {
        // Null is rejected here instead of being written, so callers that need null output must
        // wrap the adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("calculationId")
        stringAdapter.toJson(writer, value_.calculationId)
        writer.name("duration")
        intAdapter.toJson(writer, value_.duration)
        writer.name("position")
        intAdapter.toJson(writer, value_.position)
        writer.name("reps")
        intAdapter.toJson(writer, value_.reps)
        writer.name("sets")
        intAdapter.toJson(writer, value_.sets)
        writer.name("rest")
        restAdapter.toJson(writer, value_.rest)
        writer.name("exercise")
        exerciseAdapter.toJson(writer, value_.exercise)
        writer.endObject()
    }

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("WorkoutItemApiModel.ExerciseSet").append(')')
    }
}
