/*
 * Converts RescheduleApiModel to and from a JSON object holding one replacements array, and hands
 * each element to the list adapter Moshi resolves for ReplacementApiModel. Keys other than
 * replacements are skipped while reading. A null or absent replacements value raises an exception,
 * so an empty array is the only accepted way to say there are no replacements.
 */
package com.veltelio.uniwell.data.api.models.workout.schedule

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RescheduleApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RescheduleApiModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("replacements")

    /**
     * Requests the list type as MutableList of ReplacementApiModel, so element conversion follows
     * whatever adapter Moshi provides for that class.
     */
    private val replacementsAdapter: JsonAdapter<List<ReplacementApiModel>> =
        moshi.adapter(Types.newParameterizedType(
            MutableList::class.java,
            ReplacementApiModel::class.java
        ), emptySet(), "replacements")

    public override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("RescheduleApiModel").append(')') }

    public override fun fromJson(reader: JsonReader): RescheduleApiModel {
        var replacements: List<ReplacementApiModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> replacements = replacementsAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("replacements", "replacements", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The presence check runs after endObject, so a missing key is reported only once the
        // whole object has been consumed.
        reader.endObject()
        return RescheduleApiModel(
            replacements = replacements ?: throw Util.missingProperty("replacements",
                "replacements", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: RescheduleApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("replacements")
        replacementsAdapter.toJson(writer, value.replacements)
        writer.endObject()
    }
}
