/*
 * Converts a scored answer item between JSON and SlideScoredQuizJsonModel.Item. fromJson gathers
 * four fields while scanning keys in any order and skipping unknown ones. Title, rightAnswer and
 * score must be present and non-null, while answerText may be null or absent and ends up null in
 * both cases. toJson writes all four keys in a fixed order and passes a null answerText to the
 * nullable delegate.
 */
package com.veltelio.uniwell.data.learn.slides.quiz

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SlideScoredQuizJsonModel_ItemJsonAdapter(moshi: Moshi) : JsonAdapter<SlideScoredQuizJsonModel.Item>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "answerText", "rightAnswer", "score")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * This is looked up for the same String type as stringAdapter; the difference is that its
     * result is kept even when null, with no unexpectedNull check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "answerText")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "rightAnswer")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "score")

    override fun toString(): String = buildString(51) { append("GeneratedJsonAdapter(SlideScoredQuizJsonModel.Item)") }

    override fun fromJson(reader: JsonReader): SlideScoredQuizJsonModel.Item {
        var title: String? = null
        var answerText: String? = null
        var rightAnswer: Boolean? = null
        var score: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                // No null check: {"answerText": null} leaves answerText null, the same as omitting
                // the key.
                1 -> answerText = nullableStringAdapter.fromJson(reader)
                2 -> rightAnswer = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rightAnswer", "rightAnswer", reader)
                3 -> score = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("score", "score", reader)
            }
        }
        reader.endObject()
        // Presence is checked for title, then rightAnswer, then score, so an object lacking both
        // title and score reports title.
        return SlideScoredQuizJsonModel.Item(title = title ?: throw Util.missingProperty("title", "title", reader), answerText = answerText,
                rightAnswer = rightAnswer ?: throw Util.missingProperty("rightAnswer", "rightAnswer", reader),
                score = score ?: throw Util.missingProperty("score", "score", reader))
    }

    override fun toJson(writer: JsonWriter, value: SlideScoredQuizJsonModel.Item?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("title")
        this.stringAdapter.toJson(writer, value.title)
        writer.name("answerText")
        // With a null answerText the writer either writes the key with null or drops the key,
        // depending on its serializeNulls setting.
        this.nullableStringAdapter.toJson(writer, value.answerText)
        writer.name("rightAnswer")
        this.booleanAdapter.toJson(writer, value.rightAnswer)
        writer.name("score")
        this.intAdapter.toJson(writer, value.score)
        writer.endObject()
    }
}
