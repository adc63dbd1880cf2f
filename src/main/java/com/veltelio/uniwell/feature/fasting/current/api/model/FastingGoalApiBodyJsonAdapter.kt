/*
 * Reads and writes FastingGoalApiBody as a JSON object whose only key is "goalDate". The shared
 * String adapter fetched at construction does the value work in both directions. fromJson must
 * start with beginObject and finish with endObject, so that an enclosing parser resumes after this
 * object. Only then does it check that the key was present. toJson rejects a null body instead of
 * writing JSON null.
 */
package com.veltelio.uniwell.feature.fasting.current.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FastingGoalApiBodyJsonAdapter(moshi: Moshi) : JsonAdapter<FastingGoalApiBody>() {
    private val options = JsonReader.Options.of("goalDate")
    private val goalDateAdapter = moshi.adapter<String>(String::class.java, emptySet(), "goalDate")
    override fun fromJson(reader: JsonReader): FastingGoalApiBody {
        reader.beginObject()
        var goalDate: String? = null
        while (reader.hasNext()) {
            // If "goalDate" appears twice, the later value overwrites the earlier one; unmatched
            // keys (-1) are skipped whole, nested values included.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> goalDate = goalDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "goalDate",
                    "goalDate",
                    reader
                )
            }
        }
        reader.endObject()
        // For {"other":1} the loop sets nothing, goalDate stays null and missingProperty throws,
        // so no body is returned.
        return FastingGoalApiBody(
            goalDate = goalDate ?: throw Util.missingProperty("goalDate", "goalDate", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FastingGoalApiBody?) {
        // Writing a nullable value needs the nullSafe wrapper named in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("goalDate")
        goalDateAdapter.toJson(writer, value_.goalDate)
        writer.endObject()
    }

    /**
     * Capacity 40: "FastingGoalApiBody" is 18 characters, plus 22 for the prefix and the
     * parenthesis.
     */
    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(FastingGoalApiBody)") }
}
