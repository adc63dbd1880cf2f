/*
 * Converts ArticleProgress to and from a JSON object with an integer "progress" and a string
 * "date". fromJson reads both keys in any order, skips any others, and fails if either key is null
 * or absent. toJson writes progress first, then date.
 */
package com.veltelio.uniwell.data.api.models.learn.articles

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ArticleProgressJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArticleProgress>() {
    /**
     * Position 0 is "progress" and position 1 is "date", matching the when branches below.
     */
    private val options: Options = Options.of("progress", "date")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "progress")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "date")

    override fun toString(): String = "GeneratedJsonAdapter(ArticleProgress)"

    override fun fromJson(reader: JsonReader): ArticleProgress {
        var progress: Int? = null
        var date: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> progress =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("progress", "progress", reader)

                1 -> date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Presence is checked only after endObject. For example, {"date":"x"} is read completely
        // and then fails with missingProperty for progress.
        return ArticleProgress(
            progress = progress ?: throw Util.missingProperty("progress", "progress", reader),
            date = date ?: throw Util.missingProperty("date", "date", reader)
        )
    }

    /**
     * A null value throws instead of writing JSON null, so callers that want null output must wrap
     * the adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: ArticleProgress?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("progress")
        intAdapter.toJson(writer, value_.progress)
        writer.name("date")
        stringAdapter.toJson(writer, value_.date)
        writer.endObject()
    }
}
