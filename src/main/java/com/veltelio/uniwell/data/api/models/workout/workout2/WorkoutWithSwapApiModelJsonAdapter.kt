/*
 * Converts WorkoutWithSwapApiModel to and from JSON. The workout property has a default, so
 * fromJson records in a bitmask whether the key appeared. If the key is absent, it calls Kotlin's
 * synthetic defaults constructor, which is found once by reflection and cached, so that the
 * default applies.
 */
package com.veltelio.uniwell.data.api.models.workout.workout2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WorkoutWithSwapApiModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WorkoutWithSwapApiModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "workout",
    )

    private val workoutAdapter: JsonAdapter<Workout2ApiModel?> = moshi.adapter(
        Workout2ApiModel::class.java,
        emptySet(),
        "workout",
    )

    /**
     * Volatile makes a constructor found on one thread visible to other threads. Concurrent first
     * calls may each perform the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<WorkoutWithSwapApiModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(WorkoutWithSwapApiModel)"

    override fun fromJson(reader: JsonReader): WorkoutWithSwapApiModel {
        var workout: Workout2ApiModel? = null
        // The mask starts with all bits set. Bit 0 is cleared once "workout" is read, even when
        // its value is JSON null.
        var _mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    workout = workoutAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xfffffffe.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A mask of 0xfffffffe means the key was seen, so the primary constructor can take the
        // read value directly.
        return if (_mask0 == 0xfffffffe.toInt()) {
            WorkoutWithSwapApiModel(
                workout = workout
            )
        } else {
            val localConstructor: Constructor<WorkoutWithSwapApiModel> =
                constructorRef ?: WorkoutWithSwapApiModel::class.java.getDeclaredConstructor(
                    Workout2ApiModel::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // The mask tells the synthetic constructor which parameters to default; for example,
            // it is -1 when workout is absent. The trailing null fills the marker parameter.
            localConstructor.newInstance(
                workout,
                _mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: WorkoutWithSwapApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("workout")
        workoutAdapter.toJson(writer, value.workout)
        writer.endObject()
    }
}
