/*
 * Converts a super set between JSON and SuperSet with Moshi's streaming reader and writer. Fields
 * are collected into nullable locals while the object is walked, then checked together after it
 * closes, so an absent or null field aborts the read. The nested items array is handed to a list
 * adapter, which reads and writes each element as an ExerciseSet.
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
import com.veltelio.uniwell.data.api.models.workout.WorkoutItemApiModel.SuperSet

internal class WorkoutItemApiModel_SuperSetJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SuperSet>() {

    /**
     * The index of each key here is the branch number used in fromJson, so both must change
     * together.
     */
    private val options: Options =  Options.of("calculationId", "duration", "position", "sets",
        "items")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "calculationId")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "duration")

    /**
     * The List<ExerciseSet> type is built at runtime because a class literal cannot carry the
     * element type. Moshi resolves the adapter for each element from it.
     */
    private val itemsAdapter: JsonAdapter<List<ExerciseSet>> = moshi.adapter(Types.newParameterizedType(
        List::class.java, ExerciseSet::class.java), emptySet(), "items")

    override fun fromJson(reader: JsonReader): SuperSet {
        var calculationId: String? = null
        var duration: Int? = null
        var position: Int? = null
        var sets: Int? = null
        var items: List<ExerciseSet>? = null
        var i: Int

        reader.beginObject()
        while (reader.hasNext()) {
            // A return of -1 means the key is not among the five in options.
            i = reader.selectName(options)
            when (i) {
                -1 -> {
                    // Skipping both the name and the value moves the reader to the next key, so
                    // unknown entries of any shape are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> calculationId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("calculationId", "calculationId", reader)

                1 -> duration = intAdapter.fromJson(reader)  ?: throw Util.unexpectedNull("duration", "duration", reader)

                2 -> position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position", "position", reader)

                3 -> sets = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sets", "sets", reader)

                // An empty array yields an empty list and is accepted. Only null or absence fails.
                4 -> items = itemsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("items", "items", reader)
            }
        }
        reader.endObject()

        // With {"calculationId":"s1","duration":60,"position":0,"sets":3}, the loop ends with
        // items still null, so construction throws missingProperty for items.
        return SuperSet(
            calculationId = calculationId ?: throw Util.missingProperty("calculationId", "calculationId", reader),
            duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
            position = position ?: throw Util.missingProperty("position", "position", reader),
            sets = sets ?: throw Util.missingProperty("sets", "sets", reader),
            items = items ?: throw Util.missingProperty("items", "items", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SuperSet?) {
        // A null SuperSet cannot be written directly, and the message points callers to nullSafe.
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
        writer.name("sets")
        intAdapter.toJson(writer, value_.sets)
        writer.name("items")
        itemsAdapter.toJson(writer, value_.items)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(50) {
            append("GeneratedJsonAdapter(").append("WorkoutItemApiModel.SuperSet").append(')')
        }
    }
}
