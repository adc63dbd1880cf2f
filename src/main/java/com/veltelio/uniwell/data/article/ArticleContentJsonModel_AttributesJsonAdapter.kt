/*
 * Reads and writes the href and title pair of ArticleContentJsonModel.Attributes with Moshi. Both
 * keys are required: parsing records each string as it appears and skips unknown keys. After the
 * object closes, it throws if either key never arrived.
 */
package com.veltelio.uniwell.data.article

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ArticleContentJsonModel_AttributesJsonAdapter(moshi: Moshi) :
    JsonAdapter<ArticleContentJsonModel.Attributes>() {
    val options: JsonReader.Options = JsonReader.Options.of("href", "title")

    /**
     * One String adapter serves both properties, since href and title share the same type and have
     * no qualifiers.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "href")

    override fun toString(): String = buildString(
        56) {
        append("GeneratedJsonAdapter(").append("ArticleContentJsonModel.Attributes")
            .append(')')
    }

    override fun fromJson(reader: JsonReader): ArticleContentJsonModel.Attributes {
        var href: String? = null
        var title: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either key throws unexpectedNull at once, and a repeated key
                // overwrites the earlier value.
                0 -> href = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("href", "href", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                // Unknown property: skip its name and value.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"href":"a"} reaches this point with title still null and throws
        // missingProperty for title.
        return ArticleContentJsonModel.Attributes(
            href = href ?: throw Util.missingProperty("href", "href", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ArticleContentJsonModel.Attributes?) {
        // A null value throws here, so nulls must be written through nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("href")
        stringAdapter.toJson(writer, value.href)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }
}
