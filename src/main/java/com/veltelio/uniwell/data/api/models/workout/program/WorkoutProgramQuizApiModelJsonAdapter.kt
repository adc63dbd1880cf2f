/*
 * Converts a WorkoutProgramQuizApiModel to and from a JSON object whose only recognised key is
 * "questions", with each list item handled by the Moshi adapter for
 * WorkoutProgramQuestionApiModel. The list adapter is resolved once, when the adapter is built,
 * and both directions reuse it. fromJson scans every key, keeps "questions", skips anything else,
 * and throws if the key is absent or holds null. toJson always writes the key.
 */
package com.veltelio.uniwell.data.api.models.workout.program

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class WorkoutProgramQuizApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WorkoutProgramQuizApiModel>() {

    /**
     * selectName returns 0 for "questions" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("questions")

    private val questionsAdapter: JsonAdapter<List<WorkoutProgramQuestionApiModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                WorkoutProgramQuestionApiModel::class.java
            ),
            emptySet(),
            "questions"
        )


    override fun fromJson(reader: JsonReader): WorkoutProgramQuizApiModel {
        var questions: List<WorkoutProgramQuestionApiModel>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            var selectName = reader.selectName(options)

            if (selectName != -1) {
                if (selectName == 0) {
                    questions = questionsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("questions", "questions", reader)
                }

            } else {
                // Skipping both the name and its value keeps the reader positioned on the next
                // key, so unknown fields are ignored rather than failing the parse.
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()

        // This check runs only after the whole object is read, so a missing "questions" key is
        // reported at the end of the object.
        if (questions == null) {
            throw Util.missingProperty("questions", "questions", reader)
        }


        return WorkoutProgramQuizApiModel(questions = questions)
    }

    override fun toJson(
        writer: JsonWriter,
        value: WorkoutProgramQuizApiModel?
    ) {
        // A null value cannot be written here; callers must wrap the adapter with nullSafe() to
        // emit JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("questions")
        questionsAdapter.toJson(writer, value.questions)

        writer.endObject()

    }

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("WorkoutProgramQuizApiModel").append(')') }
}
