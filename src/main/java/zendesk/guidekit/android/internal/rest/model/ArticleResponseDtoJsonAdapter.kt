/*
 * Moshi adapter for a wrapper object whose only field is "article", handing the nested object to
 * the ArticleDto adapter obtained from Moshi. Other keys are skipped, and the article must be both
 * present and non-null.
 */
package zendesk.guidekit.android.internal.rest.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ArticleResponseDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ArticleResponseDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("article")
    private val articleDtoAdapter: JsonAdapter<ArticleDto> =
        moshi.adapter(ArticleDto::class.java, emptySet(), "article")

    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(ArticleResponseDto)") }

    override fun fromJson(reader: JsonReader): ArticleResponseDto {
        var article: ArticleDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null article throws unexpectedNull right away; a document without the key
                // fails after the loop instead.
                0 -> article = articleDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("article", "article", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {} reaches here with article still null and throws missingProperty.
        return ArticleResponseDto(article = article ?: throw Util.missingProperty("article", "article", reader))
    }

    override fun toJson(writer: JsonWriter, value_: ArticleResponseDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("article")
        // Writes through the same ArticleDto adapter that fromJson reads with.
        articleDtoAdapter.toJson(writer, value_.article)
        writer.endObject()
    }
}
