/*
 * Converts WeightChartPointApiModel to and from a JSON object with three required keys, each
 * handled by its own adapter that Moshi supplies. fromJson accepts the keys in any order and skips
 * unknown ones. It rejects a key whose value is null and, once the object is closed, any key that
 * is missing. toJson writes date, weight and previousPeriod in that fixed order.
 */
package com.veltelio.uniwell.data.api.models.profile

import com.veltelio.uniwell.data.api.models.common.AmountApiModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WeightChartPointApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<WeightChartPointApiModel>() {

    /**
     * selectName maps date to 0, weight to 1 and previousPeriod to 2; any other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("date", "weight", "previousPeriod")

    /**
     * The date is handled as a plain string; no date parsing or format check happens in this
     * adapter.
     */
    private val dateAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "date"
    )

    private val weightAdapter: JsonAdapter<AmountApiModel> = moshi.adapter(
        AmountApiModel::class.java, emptySet(), "weight"
    )

    /**
     * The primitive boolean type makes Moshi supply its standard boolean adapter for this flag.
     */
    private val previousPeriodAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType, emptySet(), "previousPeriod"
    )

    override fun fromJson(reader: JsonReader): WeightChartPointApiModel {
        // These stay null until their key is read, so after the loop a null means the key was
        // absent; a repeated key keeps its last value.
        var date: String? = null
        var weight: AmountApiModel? = null
        var previousPeriod: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Each branch throws at once on an explicit JSON null, naming the key, before
                    // any later keys are read.
                    date = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "date", "date", reader
                    )
                }
                1 -> {
                    weight = weightAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "weight", "weight", reader
                    )
                }
                2 -> {
                    previousPeriod = previousPeriodAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "previousPeriod", "previousPeriod", reader
                    )
                }
                -1 -> {
                    // Skipping the name and then the value keeps the reader on the next key,
                    // however deeply the unknown value is nested.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Absent keys are reported in the order date, weight, previousPeriod. For example,
        // {"previousPeriod": true} fails on date.
        return WeightChartPointApiModel(
            date = date ?: throw Util.missingProperty("date", "date", reader),
            weight = weight ?: throw Util.missingProperty("weight", "weight", reader),
            previousPeriod = previousPeriod ?: throw Util.missingProperty("previousPeriod", "previousPeriod", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: WeightChartPointApiModel?) {
        // Writing a null model throws; wrapping with nullSafe() writes JSON null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // The key order is fixed by these calls, no matter how the input was ordered.
        writer.beginObject()
        writer.name("date")
        dateAdapter.toJson(writer, value.date)
        writer.name("weight")
        weightAdapter.toJson(writer, value.weight)
        writer.name("previousPeriod")
        previousPeriodAdapter.toJson(writer, value.previousPeriod)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(WeightChartPointApiModel)"
    }
}
