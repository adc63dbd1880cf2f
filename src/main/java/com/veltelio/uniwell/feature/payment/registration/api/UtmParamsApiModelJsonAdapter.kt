/*
 * Reads and writes UtmParamsApiModel as a JSON object of four optional string keys: id, source,
 * campaign and medium. fromJson fills whichever keys appear, skips unknown ones and never fails
 * for a missing key. Every field is nullable and has no default, so no mask or reflective
 * constructor is needed. toJson writes all four keys back in a fixed order.
 */
package com.veltelio.uniwell.feature.payment.registration.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UtmParamsApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<UtmParamsApiModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "source", "campaign",
            "medium")

    /**
     * One shared adapter serves all four keys, and its nullable type lets a JSON null become a
     * null field instead of an error.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "id")

    public override fun fromJson(reader: JsonReader): UtmParamsApiModel {
        var id: String? = null
        var source: String? = null
        var campaign: String? = null
        var medium: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                1 -> source = stringAdapter.fromJson(reader)
                2 -> campaign = stringAdapter.fromJson(reader)
                3 -> medium = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} yields an instance with all four fields null, and a repeated key
        // keeps its last value.
        return UtmParamsApiModel(
                id = id,
                source = source,
                campaign = campaign,
                medium = medium
        )
    }

    public override fun toJson(writer: JsonWriter, value_: UtmParamsApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("source")
        stringAdapter.toJson(writer, value_.source)
        writer.name("campaign")
        stringAdapter.toJson(writer, value_.campaign)
        writer.name("medium")
        stringAdapter.toJson(writer, value_.medium)
        writer.endObject()
    }

    /**
     * The capacity of 39 is the exact length: 21 prefix characters, 17 for the class name and one
     * parenthesis.
     */
    public override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("UtmParamsApiModel").append(')')
    }
}
