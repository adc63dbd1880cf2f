/*
 * Converts an article slide between JSON and FeedStorySlideApiModel.Article through Moshi.
 * fromJson reads the keys in any order into nullable locals, skips unknown ones, and builds the
 * model once the object closes. All three keys are required and none may be null. toJson writes
 * articleId, title and media in that order.
 */
package com.veltelio.uniwell.data.api.models.feed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FeedStorySlideApiModel_ArticleJsonAdapter(moshi: Moshi) : JsonAdapter<FeedStorySlideApiModel.Article>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "articleId",
        "title",
        "media",
    )

    /**
     * One String adapter serves both articleId and title; the "articleId" argument only labels it
     * in errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "articleId")
    /**
     * Builds the Map<String, String> type so that both the keys and the values of media are
     * decoded as strings.
     */
    private val mediaAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(
        Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(),
        "media",
    )

    override fun fromJson(reader: JsonReader): FeedStorySlideApiModel.Article {
        var articleId: String? = null
        var title: String? = null
        var media: Map<String, String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> articleId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("articleId", "articleId", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                // A key present with JSON null fails at once here. An absent key passes the loop
                // and fails at construction below.
                2 -> media = mediaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("media", "media", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Discarding the value keeps the reader aligned on the next name, so unknown
                    // fields never reach the model.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"articleId":"a1","media":{}} completes the loop and then throws
        // missingProperty for title.
        return FeedStorySlideApiModel.Article(
            articleId = articleId ?: throw Util.missingProperty("articleId", "articleId", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            media = media ?: throw Util.missingProperty("media", "media", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: FeedStorySlideApiModel.Article?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("articleId")
        stringAdapter.toJson(writer, value_.articleId)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("media")
        mediaAdapter.toJson(writer, value_.media)
        writer.endObject()
    }

    /**
     * 52 = 21 for "GeneratedJsonAdapter(" + 30 for "FeedStorySlideApiModel.Article" + 1 for ')'.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("FeedStorySlideApiModel.Article").append(')')
    }
}
