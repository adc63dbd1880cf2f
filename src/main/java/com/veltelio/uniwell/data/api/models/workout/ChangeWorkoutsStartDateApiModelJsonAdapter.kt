/*
 * Turns ChangeWorkoutsStartDateApiModel into a JSON object with a single startDate string, and
 * reads it back. Reading walks the object's names and checks each against a one-entry option
 * table. Only a startDate value is kept. Writing emits that one field.
 */
package com.veltelio.uniwell.data.api.models.workout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChangeWorkoutsStartDateApiModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChangeWorkoutsStartDateApiModel>() {

    /**
     * Index 0 in this table is startDate; selectName returns -1 for any other name.
     */
    val options: JsonReader.Options = JsonReader.Options.of("startDate")
    val startDateAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "startDate")

    override fun fromJson(reader: JsonReader): ChangeWorkoutsStartDateApiModel {
        var startDate: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for startDate throws with the property name instead of
                // being stored.
                0 -> startDate = startDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startDate", "startDate", reader)
                -1 -> {
                    // An unknown key is skipped by both its name and its value, so the reader
                    // stays aligned for the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, for example in {}, missingProperty throws; a repeated key
        // keeps its last value.
        return ChangeWorkoutsStartDateApiModel(
            startDate ?: throw Util.missingProperty("startDate", "startDate", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ChangeWorkoutsStartDateApiModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("startDate")
        startDateAdapter.toJson(writer, value.startDate)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ChangeWorkoutsStartDateApiModel)"
}
