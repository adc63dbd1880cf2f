/*
 * Reads and writes the href/title attributes object of ArticleContentJsonModel, using one shared
 * String adapter. fromJson accepts the two keys in any order, skips unknown keys, and throws if
 * either value is null or missing. toJson always writes href, then title.
 */
package com.veltelio.uniwell.data.learn.article

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
public class ArticleContentJsonModel_AttributesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArticleContentJsonModel.Attributes>() {
    private val options: JsonReader.Options = JsonReader.Options.of("href", "title")

    /**
     * One String adapter serves both href and title, since both are plain non-null Strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "href")

    public override fun fromJson(reader: JsonReader): ArticleContentJsonModel.Attributes {
        var href: String? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either key throws at once through unexpectedNull, rather than
                // being left for the missing-property check.
                0 -> href = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("href",
                    "href", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                    "title", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"href":"x"} arrives here with title still null, so construction throws
        // missingProperty for "title".
        return ArticleContentJsonModel.Attributes(
            href = href ?: throw Util.missingProperty("href", "href", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: ArticleContentJsonModel.Attributes?) {
        // A null Attributes is rejected here; a nullable field must use a nullSafe() wrapper
        // around this adapter.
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

    public override fun toString(): String = buildString(49) {
            append("GeneratedJsonAdapter(").append("ArticleContentJsonModel.Attributes").append(')') }
}
