/*
 * Converts AssetUrlApiModel to and from a JSON object with one required url string. fromJson walks
 * the keys, keeps the last url seen and skips others, while toJson writes the single key back.
 */
package com.veltelio.uniwell.data.api.models.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AssetUrlApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<AssetUrlApiModel>() {
    /**
     * Index 0 in the when below refers to this list's first entry, so the two must stay in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val urlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

    public override fun fromJson(reader: JsonReader): AssetUrlApiModel {
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit JSON null for url throws here instead of leaving the variable null.
                0 -> url = this.urlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A body with no url key at all throws the missing-property error here.
        return AssetUrlApiModel(
            url = url ?: throw Util.missingProperty("url", "url", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: AssetUrlApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        urlAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    /**
     * Capacity 38 is the exact length: 21 for the prefix, 16 for AssetUrlApiModel and 1 for the
     * closing parenthesis.
     */
    public override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("AssetUrlApiModel").append(')')
        }
}
