/*
 * Reads and writes a MonetizationAnalyticsApiModel as a JSON object with a required string name
 * and an optional paramName. fromJson walks the keys once, letting a repeated key overwrite the
 * earlier one and skipping unknown keys, then builds the model once the object is closed.
 */
package com.veltelio.uniwell.feature.monetization.api.model.analytics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MonetizationAnalyticsApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<MonetizationAnalyticsApiModel>() {
    /**
     * Index 0 matches name and 1 matches paramName, the numbers the when below switches on.
     */
    val options: JsonReader.Options = JsonReader.Options.of("name", "paramName")
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "paramName")

    override fun fromJson(reader: JsonReader): MonetizationAnalyticsApiModel {
        reader.beginObject()
        var name: String? = null
        var paramName: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'name' was null at ${reader.path}")
                // paramName keeps a JSON null or an absent key as null, whereas a null name throws
                // at once.
                1 -> paramName = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // An unmatched name is not consumed by selectName, so both it and its value
                    // are skipped here.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MonetizationAnalyticsApiModel(
            name = name ?: throw JsonDataException("Required value 'name' missing at ${reader.path}"),
            paramName = paramName
        )
    }

    override fun toJson(writer: JsonWriter, value: MonetizationAnalyticsApiModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        // A null paramName is still passed to the writer, which drops or writes it as its
        // serializeNulls setting says.
        writer.name("paramName")
        nullableStringAdapter.toJson(writer, value.paramName)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MonetizationAnalyticsApiModel)"
}
