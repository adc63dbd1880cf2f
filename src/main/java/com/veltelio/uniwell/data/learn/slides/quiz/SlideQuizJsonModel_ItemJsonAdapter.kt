/*
 * Converts one quiz answer item between a JSON object and SlideQuizJsonModel.Item. fromJson
 * collects title, answerText and rightAnswer into nullable locals while scanning keys in any
 * order. It ignores unknown keys, rejects an explicit null at once and rejects an absent key after
 * the object ends. One string delegate serves both text fields, and toJson writes all three keys
 * in declaration order.
 */
package com.veltelio.uniwell.data.learn.slides.quiz

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SlideQuizJsonModel_ItemJsonAdapter(moshi: Moshi) : JsonAdapter<SlideQuizJsonModel.Item>() {
    /**
     * Positions 0, 1 and 2 map to title, answerText and rightAnswer in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "answerText", "rightAnswer")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "rightAnswer")

    override fun toString(): String = buildString(45) { append("GeneratedJsonAdapter(SlideQuizJsonModel.Item)") }

    override fun fromJson(reader: JsonReader): SlideQuizJsonModel.Item {
        var title: String? = null
        var answerText: String? = null
        var rightAnswer: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> answerText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answerText", "answerText", reader)
                // A JSON null for rightAnswer is rejected, so false is never inferred from null.
                2 -> rightAnswer = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rightAnswer", "rightAnswer", reader)
            }
        }
        reader.endObject()
        // Arguments are checked in order, so {"title":"A","rightAnswer":true} fails on answerText;
        // a repeated key keeps its last value.
        return SlideQuizJsonModel.Item(title = title ?: throw Util.missingProperty("title", "title", reader),
                answerText = answerText ?: throw Util.missingProperty("answerText", "answerText", reader),
                rightAnswer = rightAnswer ?: throw Util.missingProperty("rightAnswer", "rightAnswer", reader))
    }

    override fun toJson(writer: JsonWriter, value: SlideQuizJsonModel.Item?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("title")
        this.stringAdapter.toJson(writer, value.title)
        writer.name("answerText")
        this.stringAdapter.toJson(writer, value.answerText)
        writer.name("rightAnswer")
        this.booleanAdapter.toJson(writer, value.rightAnswer)
        writer.endObject()
    }
}
