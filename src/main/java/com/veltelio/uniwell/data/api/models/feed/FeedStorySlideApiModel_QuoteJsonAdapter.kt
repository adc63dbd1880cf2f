/*
 * Converts a Quote slide between a JSON object and FeedStorySlideApiModel.Quote, and all six keys
 * are required and non-null. fromJson matches each key against the options table by index and
 * reads its value with one of three delegate adapters. It builds the Quote only after the whole
 * object has been read. toJson writes the same six keys in a fixed order through the same
 * delegates. The delegates are looked up once in the constructor and reused on every call.
 */
package com.veltelio.uniwell.data.api.models.feed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FeedStorySlideApiModel_QuoteJsonAdapter(moshi: Moshi) :
    JsonAdapter<FeedStorySlideApiModel.Quote>() {

    /**
     * The index order here is the contract for the when branches in fromJson: quoteId is 0 and
     * media is 5, so reordering or inserting a name shifts every branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "quoteId", "shareLink", "author", "text", "liked", "media"
    )

    /**
     * One adapter serves quoteId, shareLink, author and text.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "quoteId")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "liked")

    private val mapAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(
            Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
            emptySet(),
            "media"
        )

    override fun fromJson(reader: JsonReader): FeedStorySlideApiModel.Quote {
        // Null here means the key has not been seen yet. Each field is checked after endObject, so
        // an absent key fails with its own name.
        var quoteId: String? = null
        var shareLink: String? = null
        var author: String? = null
        var text: String? = null
        var liked: Boolean? = null
        var media: Map<String, String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once, and a repeated key keeps its last value.
                0 -> quoteId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("quoteId", "quoteId", reader)
                1 -> shareLink = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("shareLink", "shareLink", reader)
                2 -> author = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("author", "author", reader)
                3 -> text = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("text", "text", reader)
                4 -> liked = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("liked", "liked", reader)
                5 -> media = mapAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("media", "media", reader)
                -1 -> {
                    // An unknown key such as "extra": {"a":1} makes selectName return -1. The name
                    // and its whole nested value are dropped, and the loop continues.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // At this point each field is either filled or absent, and the first absent one in this
        // list raises the error. For example, an object with only quoteId fails on shareLink.
        return FeedStorySlideApiModel.Quote(
            quoteId = quoteId ?: throw Util.missingProperty("quoteId", "quoteId", reader),
            shareLink = shareLink ?: throw Util.missingProperty("shareLink", "shareLink", reader),
            author = author ?: throw Util.missingProperty("author", "author", reader),
            text = text ?: throw Util.missingProperty("text", "text", reader),
            liked = liked ?: throw Util.missingProperty("liked", "liked", reader),
            media = media ?: throw Util.missingProperty("media", "media", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: FeedStorySlideApiModel.Quote?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("quoteId")
        stringAdapter.toJson(writer, value.quoteId)
        writer.name("shareLink")
        stringAdapter.toJson(writer, value.shareLink)
        writer.name("author")
        stringAdapter.toJson(writer, value.author)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("liked")
        booleanAdapter.toJson(writer, value.liked)
        writer.name("media")
        mapAdapter.toJson(writer, value.media)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FeedStorySlideApiModel.Quote)"
}
