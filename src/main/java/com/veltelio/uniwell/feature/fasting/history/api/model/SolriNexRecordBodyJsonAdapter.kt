/*
 * Converts SolriNexRecordBody to and from a two-key JSON object. fromJson loops over the names,
 * stores each recognised value and skips the rest, then requires both dates once the object ends.
 * toJson writes startDate and then endDate through one shared String adapter.
 */
package com.veltelio.uniwell.feature.fasting.history.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class SolriNexRecordBodyJsonAdapter(moshi: Moshi) :
        JsonAdapter<SolriNexRecordBody>() {

    /**
     * selectName returns 0 for startDate, 1 for endDate and -1 otherwise, matching the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("startDate", "endDate")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "startDate"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(SolriNexRecordBody)".toString()
    }

    override fun fromJson(reader: JsonReader): SolriNexRecordBody {
        var startDate: String? = null
        var endDate: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either date throws here rather than leaving the variable unset;
                // a duplicate key keeps the last value.
                0 -> startDate = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "startDate",
                        "startDate",
                        reader
                )
                1 -> endDate = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "endDate",
                        "endDate",
                        reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue also skips nested objects or arrays, so unknown keys of any shape
                    // are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"startDate": "a"} the loop ends with endDate still null, so this throws for
        // endDate.
        return SolriNexRecordBody(startDate = startDate ?: throw missingProperty(
                "startDate",
                "startDate",
                reader
        ), endDate = endDate ?: throw missingProperty("endDate", "endDate", reader))
    }

    override fun toJson(writer: JsonWriter, entity: SolriNexRecordBody?) {
        if (entity == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("startDate")
        stringAdapter.toJson(writer, entity.startDate)
        writer.name("endDate")
        stringAdapter.toJson(writer, entity.endDate)
        writer.endObject()
    }

}
