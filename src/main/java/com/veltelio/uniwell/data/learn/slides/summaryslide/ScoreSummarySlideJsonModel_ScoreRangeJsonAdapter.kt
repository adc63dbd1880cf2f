/*
 * Reads and writes the score range object, which has two required integer keys, max and min. One
 * Int adapter serves both keys. Reading accepts the keys in either order and skips unknown ones,
 * then fails if either key is missing; writing emits max before min.
 */
package com.veltelio.uniwell.data.learn.slides.summaryslide

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class ScoreSummarySlideJsonModel_ScoreRangeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ScoreSummarySlideJsonModel.ScoreRange>() {
    private val options: JsonReader.Options = JsonReader.Options.of("max", "min")

    /**
     * Looked up for the primitive int type, so each value must be a JSON number that fits an Int;
     * "max" is passed as the name even though min also uses this adapter.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType!!,
            emptySet(),
            "max",
        )

    override fun fromJson(reader: JsonReader): ScoreSummarySlideJsonModel.ScoreRange {
        reader.beginObject()

        // Boxed nullable locals mark which keys were seen; a repeated key overwrites the earlier
        // value.
        var max: Int? = null
        var min: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->
                    max =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("max", "max", reader)
                1 ->
                    min =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("min", "min", reader)
            }
        }

        reader.endObject()

        // For {"min":3,"max":8}, the loop fills min first and then max, and the result is
        // ScoreRange(max = 8, min = 3); {"max":8} alone throws for min.
        val targetMax = max ?: throw Util.missingProperty("max", "max", reader)
        val targetMin = min ?: throw Util.missingProperty("min", "min", reader)

        return ScoreSummarySlideJsonModel.ScoreRange(
            max = targetMax,
            min = targetMin,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ScoreSummarySlideJsonModel.ScoreRange?,
    ) {
        // Null input is refused instead of written; use nullSafe() to allow it.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()

        writer.name("max")
        intAdapter.toJson(writer, value_.max)

        writer.name("min")
        intAdapter.toJson(writer, value_.min)

        writer.endObject()
    }

    override fun toString(): String {
        return buildString(59) {
            append("GeneratedJsonAdapter(").append("ScoreSummarySlideJsonModel.ScoreRange").append(')')
        }
    }
}
