/*
 * Reads and writes PageApiModel.PageInfo as a JSON object with the keys "currentPage", "pages",
 * "perPage" and "totalResults". Two adapters serve all four fields: a primitive Int adapter for
 * the required ones and a nullable Integer adapter for the optional ones. Reading collects each
 * field into a local and builds PageInfo after the object closes, failing only when a required
 * field is null or absent.
 */
package com.veltelio.uniwell.data.api.models.base

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class PageApiModel_PageInfoJsonAdapter(moshi: Moshi) : JsonAdapter<PageApiModel.PageInfo>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "currentPage", "pages", "perPage", "totalResults"
    )

    /**
     * Also used for pageSize under the JSON key "perPage", since both are required ints.
     */
    private val currentPageAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "currentPage")

    /**
     * Also used for totalResultSize, and null values pass through with no check.
     */
    private val totalPagesAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "totalPages")

    override fun fromJson(reader: JsonReader): PageApiModel.PageInfo {
        var currentPage: Int? = null
        var totalPages: Int? = null
        var pageSize: Int? = null
        var totalResultSize: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> currentPage = currentPageAdapter.fromJson(reader)
                    ?: throw unexpectedNull("currentPage", "currentPage", reader)

                // A JSON null and a missing "pages" both leave totalPages null.
                1 -> totalPages = totalPagesAdapter.fromJson(reader)

                2 -> pageSize = currentPageAdapter.fromJson(reader)
                    ?: throw unexpectedNull("pageSize", "perPage", reader)

                3 -> totalResultSize = totalPagesAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"currentPage":2,"perPage":20} gives PageInfo(2, null, 20, null), while
        // {"currentPage":2} fails here for pageSize and reports the key perPage.
        return PageApiModel.PageInfo(
            currentPage = currentPage ?: throw missingProperty("currentPage", "currentPage", reader),
            totalPages = totalPages,
            pageSize = pageSize ?: throw missingProperty("pageSize", "perPage", reader),
            totalResultSize = totalResultSize,
        )
    }

    override fun toJson(writer: JsonWriter, value_: PageApiModel.PageInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currentPage")
        // Keys are written in the same order as in the options list.
        currentPageAdapter.toJson(writer, value_.currentPage)
        writer.name("pages")
        totalPagesAdapter.toJson(writer, value_.totalPages)
        writer.name("perPage")
        currentPageAdapter.toJson(writer, value_.pageSize)
        writer.name("totalResults")
        totalPagesAdapter.toJson(writer, value_.totalResultSize)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PageApiModel.PageInfo)"
}
