/*
 * Converts LanneMexApiModel to and from a JSON object with the required string keys type,
 * startDate and endDate. fromJson loops over the object's keys, matches each one against the
 * options list by index, stores known values in nullable locals and skips the rest. It builds the
 * model only after endObject has consumed the closing brace. toJson emits the three keys in a
 * fixed order.
 */
package com.veltelio.uniwell.feature.fasting.plan.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LanneMexApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<LanneMexApiModel>() {
    /**
     * The index order here matches branches 0, 1 and 2 below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "startDate", "endDate")

    /**
     * One string adapter serves all three keys.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): LanneMexApiModel {
        reader.beginObject()
        var type: String? = null
        var startDate: String? = null
        var endDate: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws unexpectedNull at once, before any later keys are
                // read.
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> startDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startDate", "startDate", reader)
                2 -> endDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endDate", "endDate", reader)
                -1 -> {
                    // An unknown key's name and value are both skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An absent key is only detected here, so {"type":"a","startDate":"b"} reads fully and
        // then fails on endDate.
        return LanneMexApiModel(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            startDate = startDate ?: throw Util.missingProperty("startDate", "startDate", reader),
            endDate = endDate ?: throw Util.missingProperty("endDate", "endDate", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LanneMexApiModel?) {
        // Null input throws; wrap this adapter with nullSafe() to write nulls.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("startDate")
        stringAdapter.toJson(writer, value.startDate)
        writer.name("endDate")
        stringAdapter.toJson(writer, value.endDate)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(LanneMexApiModel)"
    }
}
