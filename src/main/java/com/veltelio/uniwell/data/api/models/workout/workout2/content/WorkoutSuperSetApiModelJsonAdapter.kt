/*
 * Converts a super-set workout item between JSON and WorkoutSuperSetApiModel using Moshi's
 * streaming reader and writer. Parsing matches each key against a fixed name table and hands the
 * value to a delegate adapter, which is fetched once from Moshi when this adapter is built. The
 * model is built only after the whole object has been read. Serialising writes all six properties
 * in a fixed order, and the rounds list goes through the Round adapter.
 */
package com.veltelio.uniwell.data.api.models.workout.workout2.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class WorkoutSuperSetApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<WorkoutSuperSetApiModel>() {

    /**
     * selectName returns the position of a key in this table, so the numbered branches in fromJson
     * depend on this order. Reordering the names without renumbering the branches would store
     * values in the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "calculationId", "duration", "name", "sets", "content", "id",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "calculationId"
    )

    /**
     * One Int adapter serves both duration and sets. The last argument names the property for
     * Moshi's error messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "durationSec"
    )

    /**
     * The list type is built at runtime because generic arguments are erased. Moshi resolves it to
     * a list adapter that parses each element with the Round adapter.
     */
    private val roundListAdapter: JsonAdapter<List<WorkoutSuperSetApiModel.Round>> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            WorkoutSuperSetApiModel.Round::class.java
        ),
        emptySet(),
        "content"
    )

    override fun fromJson(reader: JsonReader): WorkoutSuperSetApiModel {
        // Each slot stays null until its key is seen, and a repeated key overwrites the earlier
        // value. Keys may arrive in any order.
        var calculationId: String? = null
        var durationSec: Int? = null
        var name: String? = null
        var sets: Int? = null
        var content: List<WorkoutSuperSetApiModel.Round>? = null
        var id: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required key fails here rather than being treated as
                // absent. The error reports both the Kotlin name and the JSON name, for example
                // durationSec and duration.
                0 ->
                    calculationId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("calculationId", "calculationId", reader)

                1 ->
                    durationSec = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("durationSec", "duration", reader)

                2 ->
                    name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)

                3 ->
                    sets = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sets", "sets", reader)

                4 ->
                    content = roundListAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("content", "content", reader)

                5 ->
                    id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)

                -1 -> {
                    // An unknown key is consumed together with its whole value, including any
                    // nested object, so extra fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key is detected only after the object closes. The first missing property in
        // argument order is the one reported.
        return WorkoutSuperSetApiModel(
            calculationId = calculationId ?: throw Util.missingProperty("calculationId", "calculationId", reader),
            durationSec = durationSec ?: throw Util.missingProperty("durationSec", "duration", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            sets = sets ?: throw Util.missingProperty("sets", "sets", reader),
            content = content ?: throw Util.missingProperty("content", "content", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: WorkoutSuperSetApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        with(writer) {
            beginObject()
            name("calculationId")
            stringAdapter.toJson(writer, value.calculationId)
            name("duration")
            intAdapter.toJson(writer, value.durationSec)
            name("name")
            stringAdapter.toJson(writer, value.name)
            name("sets")
            intAdapter.toJson(writer, value.sets)
            name("content")
            roundListAdapter.toJson(writer, value.content)
            name("id")
            stringAdapter.toJson(writer, value.id)
            endObject()
        }
    }

    override fun toString(): String {
        // The capacity 45 equals the length of the appended text, so the builder never has to
        // grow.
        return buildString(45) {
            append("GeneratedJsonAdapter(WorkoutSuperSetApiModel)")
        }
    }
}
