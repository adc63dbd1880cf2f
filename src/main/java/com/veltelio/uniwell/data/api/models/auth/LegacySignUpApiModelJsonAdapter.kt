/*
 * Reads and writes LegacySignUpApiModel as a JSON object with Moshi. fromJson keeps one nullable
 * local per property and fills it when the matching key appears, in any order. It skips unknown
 * keys, and only after endObject does it check that all four were present before calling the
 * constructor. toJson writes the four keys in a fixed order through the same delegate adapters, so
 * nested choice objects use whatever adapter Moshi resolves for LegacySignUpApiModel.Choices.
 */
package com.veltelio.uniwell.data.api.models.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LegacySignUpApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<LegacySignUpApiModel>() {

    /**
     * Index order here must match the when branches in fromJson: 0 quizStepGroupId, 1 measureUnit,
     * 2 email, 3 choices.
     */
    private val options = JsonReader.Options.of("quizStepGroupId", "measureUnit", "email", "choices")

    /**
     * One Int adapter serves both integer fields; the field name only labels lookup errors.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "quizStepGroupId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")

    private val choicesAdapter = moshi.adapter<List<LegacySignUpApiModel.Choices>>(
            Types.newParameterizedType(List::class.java, LegacySignUpApiModel.Choices::class.java), emptySet(), "choices")

    override fun fromJson(reader: JsonReader): LegacySignUpApiModel {
        // Null means the key has not been seen yet; a repeated key overwrites the earlier value,
        // so the last one wins.
        var quizStepGroupId: Int? = null
        var measureUnit: Int? = null
        var email: String? = null
        var choices: List<LegacySignUpApiModel.Choices>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null value throws at once instead of counting as absent.
                0 -> quizStepGroupId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("quizStepGroupId", "quizStepGroupId", reader)

                1 -> measureUnit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("measureUnit",
                        "measureUnit",
                        reader)

                2 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)

                3 -> choices = choicesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("choices", "choices",
                        reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in constructor argument order, so if both email and choices are
        // absent the error names email.
        return LegacySignUpApiModel(
                quizStepGroupId ?: throw Util.missingProperty("quizStepGroupId", "quizStepGroupId", reader),
                measureUnit ?: throw Util.missingProperty("measureUnit", "measureUnit", reader),
                email ?: throw Util.missingProperty("email", "email", reader),
                choices ?: throw Util.missingProperty("choices", "choices", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LegacySignUpApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("quizStepGroupId")
        intAdapter.toJson(writer, value.quizStepGroupId)
        writer.name("measureUnit")
        intAdapter.toJson(writer, value.measureUnit)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("choices")
        choicesAdapter.toJson(writer, value.choices)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LegacySignUpApiModel)"
}
