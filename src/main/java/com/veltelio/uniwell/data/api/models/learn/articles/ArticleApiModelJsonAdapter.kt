/*
 * Reads and writes ArticleApiModel as a JSON object, mapping the JSON keys "headline" and "body"
 * onto the title and details properties. fromJson collects each recognised key into a local
 * variable, skips unknown keys and builds the model once the object ends. Every field except
 * details must be present and non-null. toJson writes all six keys in a fixed order, using the
 * JSON names rather than the property names.
 */
package com.veltelio.uniwell.data.api.models.learn.articles

import com.veltelio.uniwell.data.api.models.base.CategoryApiModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ArticleApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArticleApiModel>() {
    /**
     * Positions 0 to 5 are the selectName results matched in fromJson, so reordering this list
     * means renumbering those branches.
     */
    private val options: Options =
        Options.of("id", "headline", "category", "body", "media", "progress")

    /**
     * Shared by id and headline, since both are plain strings.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "id")

    /**
     * Declared nullable, but fromJson turns a JSON null for "category" into an error.
     */
    private val categoryAdapter: JsonAdapter<CategoryApiModel?> =
        moshi.adapter<CategoryApiModel?>(CategoryApiModel::class.java, emptySet(), "category")

    private val detailsAdapter: JsonAdapter<List<LearnContentItemApiModel>?> = moshi.adapter<List<LearnContentItemApiModel>?>(
        Types.newParameterizedType(
            List::class.java,
            LearnContentItemApiModel::class.java
        ),
        emptySet(),
        "details"
    )

    private val mediaAdapter: JsonAdapter<Map<String, String>> = moshi.adapter<Map<String, String>>(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            String::class.java
        ), emptySet(), "media"
    )

    /**
     * Reads "progress" as an Int, and fromJson rejects a JSON null instead of supplying a default.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "progress")

    override fun toString(): String = "GeneratedJsonAdapter(ArticleApiModel)"

    override fun fromJson(reader: JsonReader): ArticleApiModel {
        var id: String? = null
        var title: String? = null
        var category: CategoryApiModel? = null
        var details: List<LearnContentItemApiModel>? = null
        var media: Map<String, String>? = null
        var progress: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                // The error names both the property, title, and the JSON key, headline, so a
                // failing payload can be traced from either side.
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "headline", reader)
                2 -> category = categoryAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("category", "category", reader)
                // This is the only field without a null check: a JSON null and a missing "body"
                // both give details = null.
                3 -> details = detailsAdapter.fromJson(reader)
                4 -> media = mediaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("media", "media", reader)
                5 -> progress = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("progress", "progress", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ArticleApiModel(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "headline", reader),
            category = category ?: throw Util.missingProperty("category", "category", reader),
            details = details,
            media = media ?: throw Util.missingProperty("media", "media", reader),
            progress = progress ?: throw Util.missingProperty("progress", "progress", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ArticleApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("headline")
        stringAdapter.toJson(writer, value_.title)
        writer.name("category")
        categoryAdapter.toJson(writer, value_.category)
        writer.name("body")
        detailsAdapter.toJson(writer, value_.details)
        writer.name("media")
        mediaAdapter.toJson(writer, value_.media)
        writer.name("progress")
        intAdapter.toJson(writer, value_.progress)
        writer.endObject()
    }
}
