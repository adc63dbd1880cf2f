/*
 * Maps SlideScoredQuizJsonModel to and from a JSON object holding "question" and "items". fromJson
 * keeps each value in a nullable local as its key is met, whatever order the keys come in. It
 * constructs the model only after endObject and throws if either key was absent or null. The items
 * array is decoded element by element by the adapter Moshi resolves for
 * SlideScoredQuizJsonModel.Item, so item rules such as the required score apply inside the list.
 * toJson emits question first, then items.
 */
package com.veltelio.uniwell.data.learn.slides.quiz

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class SlideScoredQuizJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<SlideScoredQuizJsonModel>() {
    /**
     * selectName returns the index of a matched name here, which the when branches rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("question", "items")

    private val questionAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "question")

    private val itemsAdapter: JsonAdapter<List<SlideScoredQuizJsonModel.Item>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SlideScoredQuizJsonModel.Item::class.java), emptySet(), "items")

    override fun toString(): String = buildString(46) { append("GeneratedJsonAdapter(SlideScoredQuizJsonModel)") }

    override fun fromJson(reader: JsonReader): SlideScoredQuizJsonModel {
        var question: String? = null
        var items: List<SlideScoredQuizJsonModel.Item>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unmatched keys stay unread after selectName, hence both skips.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> question = questionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("question", "question", reader)
                1 -> items = itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
            }
        }
        reader.endObject()
        return SlideScoredQuizJsonModel(question = question ?: throw Util.missingProperty("question", "question", reader),
                items = items ?: throw Util.missingProperty("items", "items", reader))
    }

    override fun toJson(writer: JsonWriter, value: SlideScoredQuizJsonModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("question")
        this.questionAdapter.toJson(writer, value.question)
        writer.name("items")
        this.itemsAdapter.toJson(writer, value.items)
        writer.endObject()
    }
}
