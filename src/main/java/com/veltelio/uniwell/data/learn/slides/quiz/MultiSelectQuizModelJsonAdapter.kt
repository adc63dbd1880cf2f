/*
 * Converts MultiSelectQuizModel to and from a JSON object with a required "question" string and a
 * required "items" array of answers. The array is decoded by a List adapter from Moshi, which
 * delegates each element to the adapter Moshi holds for AnswerModel, so every answer must itself
 * carry a title. The Kotlin property answers and the JSON key items have different names. Both
 * names therefore appear in the error messages, and toJson writes the JSON name.
 */
package com.veltelio.uniwell.data.learn.slides.quiz

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

internal class MultiSelectQuizModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MultiSelectQuizModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("question",
        "items")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "question")

    private val listOfAnswerModelAdapter: JsonAdapter<List<MultiSelectQuizModel.AnswerModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MultiSelectQuizModel.AnswerModel::class.java),
            emptySet(), "answers")

    @Suppress("ConvertToStringTemplate", "DefaultLocale")
    override fun toString(): String = "GeneratedJsonAdapter(" + "MultiSelectQuizModel" + ")"

    override fun fromJson(reader: JsonReader): MultiSelectQuizModel {
        var question: String? = null
        var answers: List<MultiSelectQuizModel.AnswerModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null question fails here, while a missing question fails later, when the
                // model is built.
                0 -> question = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("question",
                        "question", reader)
                // Failures inside an element, such as an answer without a title, are thrown from
                // inside this call by the AnswerModel adapter.
                1 -> answers = listOfAnswerModelAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("answers", "items", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"question":"Q","items":[]} yields a quiz with no answers, because the empty
        // list is not rejected.
        return MultiSelectQuizModel(
            question = question ?: throw Util.missingProperty("question", "question", reader),
            answers = answers ?: throw Util.missingProperty("answers", "items", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MultiSelectQuizModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("question")
        stringAdapter.toJson(writer, value.question)
        // Written under "items" to match options, so the output reads back through fromJson.
        writer.name("items")
        listOfAnswerModelAdapter.toJson(writer, value.answers)
        writer.endObject()
    }
}
