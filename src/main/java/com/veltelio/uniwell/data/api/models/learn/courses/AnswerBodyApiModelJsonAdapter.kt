/*
 * Reads and writes AnswerBodyApiModel as a one-key JSON object, passing the string to Moshi's
 * String adapter and requiring the answer key to be present and non-null.
 */
package com.veltelio.uniwell.data.api.models.learn.courses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class AnswerBodyApiModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AnswerBodyApiModel>() {
    private val options = JsonReader.Options.of(
        "answer",
    )

    private val answerAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "answer")

    override fun fromJson(reader: JsonReader): AnswerBodyApiModel {
        var answer: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for answer and -1 for any other key; unknown keys are skipped, so
            // extra keys in the input do not make parsing fail.
            when (reader.selectName(options)) {
                0 -> answer = answerAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "answer",
                    "answer",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The two failure cases differ: {"answer": null} fails inside the loop through
        // unexpectedNull, while {} gets here with answer still null and fails through
        // missingProperty.
        return AnswerBodyApiModel(
            answer = answer ?: throw missingProperty("answer", "answer", reader),
        )
    }

    /**
     * A null value is rejected with NullPointerException and is never written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: AnswerBodyApiModel?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("answer")
        answerAdapter.toJson(writer, value_.answer)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("AnswerBodyApiModel").append(')')
    }
}
