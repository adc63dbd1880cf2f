/*
 * Converts WeightChartDataApiModel to and from JSON, using one shared adapter for the three lists
 * of points. fromJson collects each list as its key appears, in any order, and skips unknown keys.
 * It then checks that all three lists were found. toJson writes the lists in a fixed order.
 */
package com.veltelio.uniwell.data.api.models.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class WeightChartDataApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<WeightChartDataApiModel>() {

    /**
     * The position in this list is the index that selectName returns: month gives 0, week gives 1,
     * year gives 2, and any other name gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("month", "week", "year")

    /**
     * One adapter serves all three keys because they share the element type; the "month" passed to
     * the lookup does not restrict it to that key.
     */
    private val listAdapter: JsonAdapter<List<WeightChartPointApiModel>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            WeightChartPointApiModel::class.java
        ), emptySet(), "month"
    )

    override fun fromJson(reader: JsonReader): WeightChartDataApiModel {
        // Each list stays null until its key is read; if a key appears twice, the later list
        // replaces the earlier one.
        var month: List<WeightChartPointApiModel>? = null
        var week: List<WeightChartPointApiModel>? = null
        var year: List<WeightChartPointApiModel>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a list throws at once, while an empty array gives an
                // empty list.
                0 -> month = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "month", "month", reader
                )

                1 -> week = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "week", "week", reader
                )

                2 -> year = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "year", "year", reader
                )

                -1 -> {
                    // The unknown name and its whole value are skipped, so nested structures under
                    // extra keys are passed over.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Missing keys are checked in argument order. For example, if both week and year are
        // absent, the error names week.
        return WeightChartDataApiModel(
            month = month ?: throw Util.missingProperty("month", "month", reader),
            week = week ?: throw Util.missingProperty("week", "week", reader),
            year = year ?: throw Util.missingProperty("year", "year", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: WeightChartDataApiModel?) {
        // A null model throws; nullSafe() lets Moshi write JSON null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // The keys are always written as month, week, year, whatever order they had when read.
        writer.beginObject()
        writer.name("month")
        listAdapter.toJson(writer, value.month)
        writer.name("week")
        listAdapter.toJson(writer, value.week)
        writer.name("year")
        listAdapter.toJson(writer, value.year)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(WeightChartDataApiModel)"
    }
}
