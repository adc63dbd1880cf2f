/*
 * Reads and writes SlideQuizJsonModel as a JSON object with "question" and "items" keys. fromJson
 * walks the keys in any order, passes each known value to its delegate adapter and skips the rest.
 * It builds the model only after the object closes, so both keys must have appeared with non-null
 * values. Each items element goes through the adapter Moshi finds for SlideQuizJsonModel.Item, and
 * toJson writes the two keys in fixed order.
 */
package com.veltelio.uniwell.data.learn.slides.quiz

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class SlideQuizJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<SlideQuizJsonModel>() {
    /**
     * Index order here is what selectName returns, so it must match the 0 and 1 branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("question", "items")

    private val questionAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "question")

    private val itemsAdapter: JsonAdapter<List<SlideQuizJsonModel.Item>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SlideQuizJsonModel.Item::class.java), emptySet(), "items")

    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(SlideQuizJsonModel)") }

    override fun fromJson(reader: JsonReader): SlideQuizJsonModel {
        var question: String? = null
        var items: List<SlideQuizJsonModel.Item>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unknown key unread, so its name and value are both
                    // skipped; an extra "id": 5 is simply ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> question = questionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("question", "question", reader)
                1 -> items = itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
            }
        }
        reader.endObject()
        // A repeated key keeps its last value; a missing key throws naming it, with question
        // checked before items.
        return SlideQuizJsonModel(question = question ?: throw Util.missingProperty("question", "question", reader),
                items = items ?: throw Util.missingProperty("items", "items", reader))
    }

    override fun toJson(writer: JsonWriter, value: SlideQuizJsonModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("question")
        this.questionAdapter.toJson(writer, value.question)
        writer.name("items")
        this.itemsAdapter.toJson(writer, value.items)
        writer.endObject()
    }
}
