/*
 * Converts a progress object to and from ProgressApiModel. It has three required integers (min,
 * max and duration) and two optional strings (text and description). fromJson collects each known
 * key into a nullable local and enforces the required ones when building the model. toJson writes
 * all five keys in declaration order.
 */
package com.veltelio.uniwell.feature.monetization.api.model.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MonetizationContentApiModel_ProgressApiModelJsonAdapter : JsonAdapter<MonetizationContentApiModel.ProgressApiModel> {

    val options: JsonReader.Options

    val intAdapter: JsonAdapter<Int>

    val nullableStringAdapter: JsonAdapter<String?>

    constructor(moshi: Moshi) {
        // The name order sets the indexes: 0 min, 1 max, 2 duration, 3 text, 4 description.
        this.options = JsonReader.Options.of("min", "max", "duration", "text", "description")

        // Shared by min, max and duration.
        this.intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "min")

        // Shared by text and description; a null it returns is kept, not rejected.
        this.nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "text")
    }

    override fun fromJson(reader: JsonReader): MonetizationContentApiModel.ProgressApiModel {
        reader.beginObject()
        // The locals are nullable so that a key never seen can be told apart from a real value
        // until the object ends.
        var min: Int? = null
        var max: Int? = null
        var duration: Int? = null
        var text: String? = null
        var description: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A null for any of the three integers stops parsing at once with unexpectedNull.
                0 -> min = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("min", "min", reader)

                1 -> max = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("max", "max", reader)

                2 -> duration = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration", "duration", reader)

                // A missing or null text is left as null. A repeated key keeps the last value.
                3 -> text = this.nullableStringAdapter.fromJson(reader)

                4 -> description = this.nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Example: {"min":0,"max":10,"duration":30} yields min 0, max 10 and duration 30, with
        // text and description null. Dropping "max" throws missingProperty for max. The checks run
        // in min, max, duration order, so the first absent key is the one reported.
        return MonetizationContentApiModel.ProgressApiModel(
            min = min ?: throw Util.missingProperty("min", "min", reader),
            max = max ?: throw Util.missingProperty("max", "max", reader),
            duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
            text = text,
            description = description
        )
    }

    override fun toJson(writer: JsonWriter, value_: MonetizationContentApiModel.ProgressApiModel?) {
        // A null model is rejected; wrap with nullSafe() to write nulls.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("min")
        this.intAdapter.toJson(writer, value_.min)
        writer.name("max")
        this.intAdapter.toJson(writer, value_.max)
        writer.name("duration")
        this.intAdapter.toJson(writer, value_.duration)
        writer.name("text")
        this.nullableStringAdapter.toJson(writer, value_.text)
        writer.name("description")
        this.nullableStringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }

    override fun toString(): String {
        val value_ = "GeneratedJsonAdapter(MonetizationContentApiModel.ProgressApiModel)"
        // The capacity of 66 equals the label's length.
        return buildString(66) { append(value_) }
    }
}
