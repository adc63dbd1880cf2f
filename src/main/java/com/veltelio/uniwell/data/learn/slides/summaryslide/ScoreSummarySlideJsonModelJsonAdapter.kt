/*
 * Converts a summary slide to and from JSON by matching its two keys by hand. The nested range
 * goes through an adapter looked up from the Moshi instance, and the item list goes through a list
 * adapter. Reading collects both fields in any order and checks after the object closes that both
 * were present; writing emits them in a fixed order.
 */
package com.veltelio.uniwell.data.learn.slides.summaryslide

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import com.veltelio.uniwell.data.learn.slides.SlideItemJsonModel

class ScoreSummarySlideJsonModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ScoreSummarySlideJsonModel>() {
    /**
     * Index order matters: selectName returns 0 for "scoreRange" and 1 for "elements", matching
     * the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("scoreRange", "elements")

    private val scoreRangeAdapter: JsonAdapter<ScoreSummarySlideJsonModel.ScoreRange> =
        moshi.adapter(
            ScoreSummarySlideJsonModel.ScoreRange::class.java,
            emptySet(),
            "scoreRange",
        )

    /**
     * Looked up as List<SlideItemJsonModel>, so each element goes through the adapter the Moshi
     * instance has for SlideItemJsonModel; "content" names the property in error reports.
     */
    private val contentAdapter: JsonAdapter<List<SlideItemJsonModel>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, SlideItemJsonModel::class.java),
            emptySet(),
            "content",
        )

    override fun fromJson(reader: JsonReader): ScoreSummarySlideJsonModel {
        reader.beginObject()

        // Nullable locals tell an absent key apart from a read value; if a key repeats, the later
        // value overwrites the earlier one.
        var scoreRange: ScoreSummarySlideJsonModel.ScoreRange? = null
        var content: List<SlideItemJsonModel>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A result of -1 means the key is not in options; both its name and value are
                    // skipped, so extra keys do not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a key throws at once, while a missing key is only
                // caught after endObject.
                0 ->
                    scoreRange =
                        scoreRangeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "scoreRange",
                                "scoreRange",
                                reader,
                            )
                1 ->
                    content =
                        contentAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "content",
                                "elements",
                                reader,
                            )
            }
        }

        reader.endObject()

        // For {"scoreRange":{"max":10,"min":0},"elements":[]} both locals are set and the result
        // holds an empty item list; without "elements" this throws, naming both content and
        // elements.
        val localScoreRange =
            scoreRange ?: throw Util.missingProperty("scoreRange", "scoreRange", reader)
        val localContent =
            content ?: throw Util.missingProperty("content", "elements", reader)

        return ScoreSummarySlideJsonModel(
            scoreRange = localScoreRange,
            content = localContent,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ScoreSummarySlideJsonModel?,
    ) {
        // Nulls are refused rather than written; callers who need null output wrap this adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()

        // Keys are written under their JSON names, so content appears as "elements" and the output
        // reads back through fromJson.
        writer.name("scoreRange")
        scoreRangeAdapter.toJson(writer, value_.scoreRange)

        writer.name("elements")
        contentAdapter.toJson(writer, value_.content)

        writer.endObject()
    }

    override fun toString(): String {
        return buildString(48) {
            append("GeneratedJsonAdapter(").append("ScoreSummarySlideJsonModel").append(')')
        }
    }
}
