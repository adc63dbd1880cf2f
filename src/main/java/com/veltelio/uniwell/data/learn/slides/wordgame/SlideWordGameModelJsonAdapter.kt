package com.veltelio.uniwell.data.learn.slides.wordgame

import moshi.JsonAdapter
import moshi.JsonReader
import moshi.JsonWriter
import moshi.Moshi
import moshi.Types
import moshiinternal.Util

/**
 * Reads and writes SlideWordGameModel as an object whose only key is "words"; a missing or null
 * list is an error, not an empty list.
 */
class SlideWordGameModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SlideWordGameModel>() {
    /**
     * Index order here must match the when branches in fromJson: 0 is "words".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("words")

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
        // The object must be opened before the key loop and closed after it, or the reader is left
        // mid-object for the caller.
        reader.d()
        while (reader.s()) {
            when (reader.X(options)) {
                // A repeated "words" key overwrites the earlier value, so the last one wins.
                0 ->
                    words =
                        wordsAdapter.fromJson(reader) ?: throw Util.l("words", "words", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.b0()
                    reader.i0()
                }
            }
        }
        reader.j()
        // An explicit null was already rejected in the loop; this catches the key being absent
        // altogether.
        return SlideWordGameModel(
            words = words ?: throw Util.f("words", "words", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: SlideWordGameModel?) {
        // Null is refused rather than written as JSON null, so nullable callers need a wrapping
        // adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.d()
        writer.w("words")
        wordsAdapter.toJson(writer, value.words)
        writer.m()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SlideWordGameModel)"
}
