/*
 * Converts CommonQuizJsonModel.WorkoutQuiz to and from a JSON object whose single required key
 * "quiz" holds a QuizApiModel, unlike the meal plan variant, which holds a SignupQuizApiModel.
 * fromJson skips every other key and fails when "quiz" is absent or null, while toJson writes just
 * that one key.
 */
package com.veltelio.uniwell.data.api.models.profile.quiz

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Handles WorkoutQuiz; fields typed nullable may be missing or null, the others are required.
 */
class CommonQuizJsonModel_WorkoutQuizJsonAdapter(moshi: Moshi) : JsonAdapter<CommonQuizJsonModel.WorkoutQuiz>() {

    private val options: JsonReader.Options = JsonReader.Options.of("quiz")

    private val quizAdapter: JsonAdapter<QuizApiModel> = moshi.adapter(QuizApiModel::class.java, emptySet(), "quiz")

    override fun fromJson(reader: JsonReader): CommonQuizJsonModel.WorkoutQuiz {
        var quiz: QuizApiModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If "quiz" appears twice, the later object replaces the earlier one, and a JSON
                // null fails here rather than at the missing check.
                0 -> quiz = quizAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quiz", "quiz", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        // endObject consumes the closing brace before the check below, so a failed check still
        // leaves the reader past this object.
        reader.endObject()
        return CommonQuizJsonModel.WorkoutQuiz(
            quiz = quiz ?: throw Util.missingProperty("quiz", "quiz", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: CommonQuizJsonModel.WorkoutQuiz?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("quiz")
        quizAdapter.toJson(writer, value_.quiz)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CommonQuizJsonModel.WorkoutQuiz)"
}
