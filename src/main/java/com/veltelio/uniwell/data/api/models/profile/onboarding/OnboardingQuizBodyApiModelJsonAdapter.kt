/*
 * Reads and writes OnboardingQuizBodyApiModel as a JSON object whose only used key is "quiz", and
 * hands the nested value to Moshi's QuizApiModel adapter. fromJson ignores any other key and
 * throws if "quiz" is missing or null. toJson rejects a null model rather than writing JSON null.
 */
package com.veltelio.uniwell.data.api.models.profile.onboarding

import com.veltelio.uniwell.data.api.models.profile.quiz.QuizApiModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class OnboardingQuizBodyApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OnboardingQuizBodyApiModel>() {

    private val options = JsonReader.Options.of(
        "quiz"
    )

    private val quizAdapter: JsonAdapter<QuizApiModel> = moshi.adapter(
        QuizApiModel::class.java,
        emptySet(),
        "quiz"
    )

    override fun fromJson(reader: JsonReader): OnboardingQuizBodyApiModel {
        var quiz: QuizApiModel? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Only the quiz key is decoded; a second quiz key replaces the first.
                0 -> quiz = quizAdapter.fromJson(
                    reader
                ) ?: throw unexpectedNull(
                    "quiz", "quiz", reader
                )

                -1 -> {
                    // Other keys, such as "lang" in {"quiz":{},"lang":"en"}, are skipped together
                    // with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return OnboardingQuizBodyApiModel(
            quiz = quiz ?: throw missingProperty(
                "quiz", "quiz", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: OnboardingQuizBodyApiModel?) {
        // Because this check comes first, nothing is written to the writer for a null model.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("quiz")
        quizAdapter.toJson(writer, value_.quiz)

        writer.endObject()
    }

    /**
     * The StringBuilder capacity, 48, equals the label's character count.
     */
    override fun toString(): String =
        buildString(48) { append("GeneratedJsonAdapter(OnboardingQuizBodyApiModel)") }
}
