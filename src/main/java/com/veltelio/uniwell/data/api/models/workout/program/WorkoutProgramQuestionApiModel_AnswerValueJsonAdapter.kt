/*
 * Reads and writes WorkoutProgramQuestionApiModel.AnswerValue as a JSON object with one required
 * string key, "value". Other keys are skipped. A null or missing value throws a JsonDataException
 * that names the JSON key "value".
 */
package com.veltelio.uniwell.data.api.models.workout.program

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WorkoutProgramQuestionApiModel_AnswerValueJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WorkoutProgramQuestionApiModel.AnswerValue>() {

    private val options: JsonReader.Options = JsonReader.Options.of("value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "value")

    override fun fromJson(reader: JsonReader): WorkoutProgramQuestionApiModel.AnswerValue {
        var value: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for "value" and -1 for anything else. A -1 name is left
            // unconsumed, which is why skipName must run before skipValue.
            when (reader.selectName(options)) {
                0 -> {
                    // The string adapter reads a JSON number such as 5 as "5". A nested object or
                    // array here makes it throw.
                    value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        throw Util.unexpectedNull("value__", "value", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (value == null) {
            throw Util.missingProperty("value__", "value", reader)
        }

        return WorkoutProgramQuestionApiModel.AnswerValue(
            value
        )
    }

    /**
     * The parameter named value holds the whole AnswerValue, so value.value below is the wrapped
     * string.
     */
    override fun toJson(writer: JsonWriter, value: WorkoutProgramQuestionApiModel.AnswerValue?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(WorkoutProgramQuestionApiModel.AnswerValue)"
    }

}
