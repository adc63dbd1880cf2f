/*
 * Reads and writes WorkoutSettingApiModel as a JSON object with the required string keys "name"
 * and "systemName", using one String adapter for both. Keys may arrive in any order, unknown keys
 * are skipped, and a null or absent key throws.
 */
package com.veltelio.uniwell.data.api.models.workout.program

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WorkoutSettingApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WorkoutSettingApiModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "systemName")

    /**
     * Serves both fields; "name" is only the label passed with the lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name"
    )

    override fun fromJson(reader: JsonReader): WorkoutSettingApiModel {
        var name: String? = null
        var systemName: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A duplicate key overwrites the earlier value, and a JSON null throws at once.
                0 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> systemName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("systemName", "systemName", reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"name":"Cardio"} gets through the loop but throws here, because systemName is
        // still null.
        return WorkoutSettingApiModel(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            systemName = systemName ?: throw Util.missingProperty("systemName", "systemName", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: WorkoutSettingApiModel?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // Writes both keys in a fixed order, whatever order they were read in.
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("systemName")
        stringAdapter.toJson(writer, value.systemName)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(WorkoutSettingApiModel)"
}
