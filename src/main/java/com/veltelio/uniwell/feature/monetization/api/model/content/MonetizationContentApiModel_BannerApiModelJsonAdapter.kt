/*
 * Converts BannerApiModel to and from a JSON object with optional title and body keys, decoding
 * both through one shared string adapter. Unlike the Halfway adapters, fromJson never fails on an
 * absent or null field, and toJson always writes both keys.
 */
package com.veltelio.uniwell.feature.monetization.api.model.content

import com.veltelio.uniwell.feature.monetization.api.model.content.MonetizationContentApiModel.BannerApiModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class MonetizationContentApiModel_BannerApiModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BannerApiModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "body")

    /**
     * Shared by title and body.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    /**
     * No field is checked: a missing key leaves its local at null, and an empty object {} yields a
     * banner with both title and body null.
     */
    public override fun fromJson(reader: JsonReader): BannerApiModel {
        var title: String? = null
        var body: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // The result is stored unchecked, so an explicit JSON null reads back as null,
                // just like an absent key.
                0 -> title = stringAdapter.fromJson(reader)
                1 -> body = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return BannerApiModel(
            title = title,
            body = body
        )
    }

    /**
     * A null title or body is passed to the string adapter as is, since the model allows it.
     */
    public override fun toJson(writer: JsonWriter, value_: BannerApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("body")
        stringAdapter.toJson(writer, value_.body)
        writer.endObject()
    }

    /**
     * 21 characters of prefix, 42 of type name and 1 parenthesis give the capacity of 64.
     */
    public override fun toString(): String = buildString(64) {
            append("GeneratedJsonAdapter(").append("MonetizationContentApiModel.BannerApiModel").append(')')
        }
}
