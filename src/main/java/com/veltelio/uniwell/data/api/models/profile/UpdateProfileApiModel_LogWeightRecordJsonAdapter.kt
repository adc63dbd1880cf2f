/*
 * Converts UpdateProfileApiModel.LogWeightRecord to and from a JSON object with required keys date
 * and currentWeight. The date key maps to the timestamp property, so the error calls pass
 * timestamp as the property name and date as the JSON name. Both values are gathered in a single
 * pass, and the record is built only after endObject.
 */
package com.veltelio.uniwell.data.api.models.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateProfileApiModel_LogWeightRecordJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdateProfileApiModel.LogWeightRecord>() {

    private val options = JsonReader.Options.of("date", "currentWeight")

    private val dateAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "timestamp"
    )
    /**
     * javaPrimitiveType gives the adapter for primitive float, used for the non-null
     * currentWeight.
     */
    private val currentWeightAdapter: JsonAdapter<Float> = moshi.adapter(
        Float::class.javaPrimitiveType, emptySet(), "currentWeight"
    )

    override fun fromJson(reader: JsonReader): UpdateProfileApiModel.LogWeightRecord {
        reader.beginObject()

        var date: String? = null
        // Held as a boxed Float so that null can mean the key has not been seen yet.
        var currentWeight: Float? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    date = dateAdapter.fromJson(reader)
                    if (date == null) {
                        // The arguments are the property name, then the JSON key.
                        throw Util.unexpectedNull("timestamp", "date", reader)
                    }
                }
                1 -> {
                    currentWeight = currentWeightAdapter.fromJson(reader)
                    if (currentWeight == null) {
                        throw Util.unexpectedNull("currentWeight", "currentWeight", reader)
                    }
                }
            }
        }

        reader.endObject()
        // Checked after the loop, so an object that lacks either key fails even though no null
        // value was read.
        if (date == null) {
            throw Util.missingProperty("timestamp", "date", reader)
        }
        if (currentWeight == null) {
            throw Util.missingProperty("currentWeight", "currentWeight", reader)
        }

        return UpdateProfileApiModel.LogWeightRecord(date, currentWeight)
    }

    override fun toJson(writer: JsonWriter, value_: UpdateProfileApiModel.LogWeightRecord?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("date")
        dateAdapter.toJson(writer, value_.timestamp)
        writer.name("currentWeight")
        // Writes the float as a JSON number under currentWeight.
        currentWeightAdapter.toJson(writer, (value_.currentWeight))
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(UpdateProfileApiModel.LogWeightRecord)"
    }
}
