/*
 * Maps DiscreteSliderModel to a JSON object with four required keys: the integers "min" and "max"
 * and the strings "minText" and "maxText", which are stored as minTitle and maxTitle. One int
 * adapter serves both bounds and one string adapter serves both labels. Each key is decoded into a
 * nullable local, a JSON null fails during the loop, and a missing key fails after the object
 * ends, with the error naming both the property and its JSON key. Values are taken as they come,
 * and min and max are never compared with each other.
 */
package com.veltelio.uniwell.data.learn.slides.quiz

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

internal class DiscreteSliderModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DiscreteSliderModel>() {
    /**
     * Indexes 2 and 3 match the JSON names minText and maxText, not the Kotlin property names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("min",
        "max", "minText", "maxText")

    /**
     * Int::class.java is the primitive int class, so Moshi's built-in int adapter reads JSON
     * numbers and rejects fractional values such as 1.5.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "min")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "minTitle")

    @Suppress("ConvertToStringTemplate", "DefaultLocale")
    override fun toString(): String = "GeneratedJsonAdapter(" + "DiscreteSliderModel" + ")"

    override fun fromJson(reader: JsonReader): DiscreteSliderModel {
        var min: Int? = null
        var max: Int? = null
        var minTitle: String? = null
        var maxTitle: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> min = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("min", "min",
                        reader)
                1 -> max = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("max", "max",
                        reader)
                // The error messages carry both names, minTitle and minText, so a failure can be
                // traced from either the model side or the JSON side.
                2 -> minTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minTitle",
                        "minText", reader)
                3 -> maxTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxTitle",
                        "maxText", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"min":1,"max":5,"minText":"Low"} reads three values, and then the missing
        // maxText throws missingProperty for maxTitle here.
        return DiscreteSliderModel(
            min = min ?: throw Util.missingProperty("min", "min", reader),
            max = max ?: throw Util.missingProperty("max", "max", reader),
            minTitle = minTitle ?: throw Util.missingProperty("minTitle", "minText", reader),
            maxTitle = maxTitle ?: throw Util.missingProperty("maxTitle", "maxText", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DiscreteSliderModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output uses the JSON names in options order, so an object written here reads back to
        // the same values through fromJson.
        writer.beginObject()
        writer.name("min")
        intAdapter.toJson(writer, value.min)
        writer.name("max")
        intAdapter.toJson(writer, value.max)
        writer.name("minText")
        stringAdapter.toJson(writer, value.minTitle)
        writer.name("maxText")
        stringAdapter.toJson(writer, value.maxTitle)
        writer.endObject()
    }
}
