/*
 * Reads and writes MultiSelectQuizModel.AnswerModel as a JSON object with one required "title"
 * string. Unknown keys are skipped, so an answer object that carries extra fields still decodes.
 * An absent title throws missingProperty after the object closes, and a JSON null title throws
 * unexpectedNull as soon as it is read.
 */
package com.veltelio.uniwell.data.learn.slides.quiz

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

internal class MultiSelectQuizModel_AnswerModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MultiSelectQuizModel.AnswerModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    @Suppress("ConvertToStringTemplate", "DefaultLocale")
    override fun toString(): String = "GeneratedJsonAdapter(" + "MultiSelectQuizModel.AnswerModel" + ")"

    override fun fromJson(reader: JsonReader): MultiSelectQuizModel.AnswerModel {
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated title key keeps the last value read.
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"title":"Yes","score":2} skips score and returns an answer titled Yes.
        return MultiSelectQuizModel.AnswerModel(
            title = title ?: throw Util.missingProperty("title", "title", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MultiSelectQuizModel.AnswerModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }
}
