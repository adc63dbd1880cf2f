/*
 * Converts CommonQuizJsonModel.MealPlanQuiz to and from a JSON object whose single required key
 * "quiz" holds a SignupQuizApiModel, handing the nested value to the adapter Moshi supplies for
 * that type. fromJson skips every other key and fails when "quiz" is absent or null, while toJson
 * writes just that one key.
 */
package com.veltelio.uniwell.data.api.models.profile.quiz

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Handles MealPlanQuiz; fields typed nullable may be missing or null, the others are required.
 */
class CommonQuizJsonModel_MealPlanQuizJsonAdapter(moshi: Moshi) : JsonAdapter<CommonQuizJsonModel.MealPlanQuiz>() {

    private val options: JsonReader.Options = JsonReader.Options.of("quiz")

    /**
     * The last argument names the property in Moshi's error if it cannot build this adapter.
     */
    private val quizAdapter: JsonAdapter<SignupQuizApiModel> = moshi.adapter(SignupQuizApiModel::class.java, emptySet(), "quiz")

    override fun fromJson(reader: JsonReader): CommonQuizJsonModel.MealPlanQuiz {
        var quiz: SignupQuizApiModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> quiz = quizAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quiz", "quiz", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // An object such as {"other":1} reaches this point with quiz still null and throws a
        // missing-property error.
        return CommonQuizJsonModel.MealPlanQuiz(
            quiz = quiz ?: throw Util.missingProperty("quiz", "quiz", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: CommonQuizJsonModel.MealPlanQuiz?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("quiz")
        quizAdapter.toJson(writer, value_.quiz)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CommonQuizJsonModel.MealPlanQuiz)"
}
