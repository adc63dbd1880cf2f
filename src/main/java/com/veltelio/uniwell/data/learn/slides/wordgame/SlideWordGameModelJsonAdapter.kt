/*
 * Reads and writes SlideWordGameModel as a JSON object with a single key, words. It hands the list
 * itself to a Moshi list adapter for WordGameJsonModel. fromJson keeps the words value and skips
 * every other key. toJson writes only the words key back.
 */
package com.veltelio.uniwell.data.learn.slides.wordgame

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SlideWordGameModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SlideWordGameModel>() {
    /**
     * Pre-encoded key table: selectName returns 0 for words and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("words")

    /**
     * Resolved once from the Moshi instance at construction. How each WordGameJsonModel element is
     * parsed is left to the adapter Moshi finds for that type.
     */
    private val wordsAdapter: JsonAdapter<List<WordGameJsonModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                WordGameJsonModel::class.java,
            ),
            emptySet(),
            "words",
        )

    override fun fromJson(reader: JsonReader): SlideWordGameModel {
        var words: List<WordGameJsonModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If words appears twice, the later value replaces the earlier one. An explicit
                // JSON null fails here with unexpectedNull.
                0 ->
                    words =
                        wordsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("words", "words", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped after the name, or the loop would next try to read
                    // that value as a key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent words key is still null at this point and fails with missingProperty. An empty
        // array [] is accepted and gives an empty list.
        return SlideWordGameModel(
            words = words ?: throw Util.missingProperty("words", "words", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: SlideWordGameModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("words")
        wordsAdapter.toJson(writer, value.words)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SlideWordGameModel)"
}
