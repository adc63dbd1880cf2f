/*
 * Converts WordGameJsonModel to and from a JSON object with the keys question and rightWord.
 * fromJson fills two nullable locals as the keys arrive, in any order, and skips unknown keys. It
 * builds the model only when both keys were seen with non-null values. toJson always writes
 * question first and rightWord second. Each question entry is parsed by whatever adapter Moshi
 * supplies for LearnContentItemApiModel.
 */
package com.veltelio.uniwell.data.learn.slides.wordgame

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import com.veltelio.uniwell.data.api.models.learn.articles.LearnContentItemApiModel

class WordGameJsonModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WordGameJsonModel>() {
    /**
     * Index order here drives the when below: 0 is question, 1 is rightWord and -1 is any other
     * key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("question", "rightWord")

    private val questionAdapter: JsonAdapter<List<LearnContentItemApiModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                LearnContentItemApiModel::class.java,
            ),
            emptySet(),
            "question",
        )

    private val rightWordAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "rightWord",
        )

    override fun fromJson(reader: JsonReader): WordGameJsonModel {
        // Null in these locals means the key has not been seen yet. JSON nulls never land here,
        // because each branch throws instead.
        var question: List<LearnContentItemApiModel>? = null
        var rightWord: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    question =
                        questionAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "question",
                                "question",
                                reader,
                            )
                // A repeated rightWord overwrites the earlier value, so the last occurrence wins.
                1 ->
                    rightWord =
                        rightWordAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("rightWord", "rightWord", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value after the name keeps the reader positioned on the next
                    // key for hasNext and selectName.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"rightWord":"cat"} fails with missingProperty for question.
        // {"question":[],"rightWord":"cat"} succeeds with an empty question list.
        return WordGameJsonModel(
            question = question ?: throw Util.missingProperty("question", "question", reader),
            rightWord = rightWord ?: throw Util.missingProperty("rightWord", "rightWord", reader),
        )
    }

    /**
     * A null value is rejected outright; nullable output needs the adapter wrapped with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: WordGameJsonModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("question")
        questionAdapter.toJson(writer, value.question)
        writer.name("rightWord")
        rightWordAdapter.toJson(writer, value.rightWord)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(WordGameJsonModel)"
}
