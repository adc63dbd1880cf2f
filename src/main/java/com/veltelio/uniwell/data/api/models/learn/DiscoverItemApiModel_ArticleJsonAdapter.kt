/*
 * Reads and writes DiscoverItemApiModel.Article as a JSON object with a single required "item"
 * key, passing the value itself to the ArticleApiModel adapter from Moshi. The Article constructor
 * fixes the type string, so this adapter neither reads nor writes a "type" key.
 */
package com.veltelio.uniwell.data.api.models.learn


import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import com.veltelio.uniwell.data.api.models.learn.articles.ArticleApiModel

class DiscoverItemApiModel_ArticleJsonAdapter(moshi: Moshi) :
    JsonAdapter<DiscoverItemApiModel.Article>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("item")
    private val itemAdapter: JsonAdapter<ArticleApiModel> =
        moshi.adapter(
            ArticleApiModel::class.java,
            emptySet(),
            "item"
        )

    override fun fromJson(reader: JsonReader): DiscoverItemApiModel.Article {
        var item: ArticleApiModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys, including any "type" key in the input, are skipped, and a duplicate
            // "item" overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    item = itemAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here, while an absent key is rejected
                    // after the object closes.
                    if (item == null) throw Util.unexpectedNull("item", "item", reader)
                }
            }
        }
        reader.endObject()
        return DiscoverItemApiModel.Article(
            item
                ?: throw Util.missingProperty("item", "item", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DiscoverItemApiModel.Article?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("item")
        itemAdapter.toJson(writer, value.item)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DiscoverItemApiModel.Article)"
    }
}
