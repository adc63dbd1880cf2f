/*
 * Converts ArticleBlockContentJsonModel to and from a JSON object with the single key "chunks".
 * The chunk list goes through a list adapter taken once from the Moshi instance when this adapter
 * is built. fromJson matches each key against a prebuilt options table and skips any other key,
 * and toJson writes the key back through the same list adapter.
 */
package com.veltelio.uniwell.data.learn.article

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types.newParameterizedType

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ArticleBlockContentJsonModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArticleBlockContentJsonModel>() {
    /**
     * selectName returns 0 for "chunks" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("chunks")
    private val chunksAdapter: JsonAdapter<List<ChunkArticleBlockContentJsonModel>> =
        moshi.adapter(newParameterizedType(List::class.java,
            ChunkArticleBlockContentJsonModel::class.java), emptySet(), "chunks")

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("ArticleBlockContentJsonModel").append(')')
    }

    override fun fromJson(reader: JsonReader): ArticleBlockContentJsonModel {
        var chunks: List<ChunkArticleBlockContentJsonModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    chunks = chunksAdapter.fromJson(reader)
                    // An explicit JSON null fails at once because the list is non-null; a repeated
                    // key just overwrites the earlier list.
                    if (chunks == null) {
                        throw unexpectedNull("chunks", "chunks", reader)
                    }
                }
                -1 -> {
                    // An unknown key is consumed along with its value, so the loop resumes at the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing "chunks" key is only detected here, after the object has been closed.
        return ArticleBlockContentJsonModel(
            chunks = chunks ?: throw missingProperty("chunks", "chunks", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ArticleBlockContentJsonModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("chunks")
        chunksAdapter.toJson(writer, value_.chunks)
        writer.endObject()
    }
}
