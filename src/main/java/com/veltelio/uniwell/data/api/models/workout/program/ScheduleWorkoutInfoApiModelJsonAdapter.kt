/*
 * Maps ScheduleWorkoutInfoApiModel to and from a JSON object with the keys name and properties.
 * fromJson collects each recognised key into a nullable local and discards anything else. It
 * builds the model only once the object has been fully consumed. toJson emits the same two keys in
 * a fixed order using the delegates created in the constructor.
 */
package com.veltelio.uniwell.data.api.models.workout.program

import com.veltelio.uniwell.data.api.models.profile.PropertyApiModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ScheduleWorkoutInfoApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<ScheduleWorkoutInfoApiModel>() {

    /**
     * Order fixes the indexes: name is 0 and properties is 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "properties")

    private val nameAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "name"
    )

    /**
     * The delegate is requested for a runtime-built List<PropertyApiModel> type, so each element
     * goes through the PropertyApiModel adapter.
     */
    private val propertiesAdapter: JsonAdapter<List<PropertyApiModel>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, PropertyApiModel::class.java), emptySet(), "properties"
    )

    override fun fromJson(reader: JsonReader): ScheduleWorkoutInfoApiModel {
        var name: String? = null
        var properties: List<PropertyApiModel>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For {"name":"Legs","x":5,"properties":[]} the indexes come out 0, -1, 1. The x entry
            // is skipped and both fields are filled.
            when (reader.selectName(options)) {
                0 -> name = nameAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> properties = propertiesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("properties", "properties", reader)
                -1 -> {
                    // The name must be skipped before the value, since the reader is still sitting
                    // on the key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Both checks run after endObject, so a missing key is reported only once the whole object
        // has been read.
        return ScheduleWorkoutInfoApiModel(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            properties = properties ?: throw Util.missingProperty("properties", "properties", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ScheduleWorkoutInfoApiModel?) {
        // A null model cannot be written directly and throws instead of emitting a JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.name("properties")
        propertiesAdapter.toJson(writer, value.properties)
        writer.endObject()
    }

    /**
     * The capacity 49 matches the label length exactly.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("ScheduleWorkoutInfoApiModel").append(')')
    }
}
