/*
 * Converts OpenAnswerQuizModel to and from a JSON object with a required "question" string and a
 * required "inputType" value, which is decoded into the model's InputType enum. Names are matched
 * by index in the options table, and the values are held in nullable locals while the object is
 * scanned. Both are checked for presence only after endObject, so key order does not matter and
 * extra keys are ignored. Writing emits the same two names in the same order.
 */
package com.veltelio.uniwell.data.learn.slides.quiz

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

internal class OpenAnswerQuizModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OpenAnswerQuizModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("question",
        "inputType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "question")

    /**
     * The adapter that Moshi returns for InputType decides how the JSON text maps to an enum
     * constant.
     */
    private val inputTypeAdapter: JsonAdapter<OpenAnswerQuizModel.InputType> =
        moshi.adapter(OpenAnswerQuizModel.InputType::class.java, emptySet(), "inputType")

    @Suppress("ConvertToStringTemplate", "DefaultLocale")
    override fun toString(): String = "GeneratedJsonAdapter(" + "OpenAnswerQuizModel" + ")"

    override fun fromJson(reader: JsonReader): OpenAnswerQuizModel {
        var question: String? = null
        var inputType: OpenAnswerQuizModel.InputType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> question = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("question",
                        "question", reader)
                // A JSON null inputType fails here instead of leaving the local unset until the
                // presence check.
                1 -> inputType = inputTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inputType",
                        "inputType", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"question":"Why?"} ends the loop with inputType null, so missingProperty is
        // thrown for inputType.
        return OpenAnswerQuizModel(
            question = question ?: throw Util.missingProperty("question", "question", reader),
            inputType = inputType ?: throw Util.missingProperty("inputType", "inputType", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: OpenAnswerQuizModel?) {
        if (value == null) {
            // Rejects a null model outright instead of writing JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("question")
        stringAdapter.toJson(writer, value.question)
        writer.name("inputType")
        inputTypeAdapter.toJson(writer, value.inputType)
        writer.endObject()
    }
}
