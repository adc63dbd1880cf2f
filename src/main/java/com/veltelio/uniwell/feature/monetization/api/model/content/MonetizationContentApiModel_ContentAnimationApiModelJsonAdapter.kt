/*
 * Maps MonetizationContentApiModel.ContentAnimationApiModel to and from a JSON object whose only
 * field is the required string "resource". Parsing accepts extra keys and any key order, but fails
 * on a null or absent "resource". Serialising writes back just that key.
 */
package com.veltelio.uniwell.feature.monetization.api.model.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MonetizationContentApiModel_ContentAnimationApiModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<MonetizationContentApiModel.ContentAnimationApiModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("resource")

    /**
     * Obtained once per adapter instance and reused for every read and write.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "resource")

    override fun toString(): String = buildString(74) { append("GeneratedJsonAdapter(MonetizationContentApiModel.ContentAnimationApiModel)") }

    override fun fromJson(reader: JsonReader): MonetizationContentApiModel.ContentAnimationApiModel {
        reader.beginObject()
        var resource: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // If "resource" appears twice, the second value wins. {"resource":null} throws
                // before any later key is read.
                0 -> resource = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("resource", "resource", reader)
            }
        }
        reader.endObject()
        // This check runs only after endObject, so a missing key is reported once the whole object
        // has been consumed.
        return MonetizationContentApiModel.ContentAnimationApiModel(resource = resource ?: throw Util.missingProperty("resource", "resource", reader))
    }

    override fun toJson(writer: JsonWriter, value_: MonetizationContentApiModel.ContentAnimationApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("resource")
        stringAdapter.toJson(writer, value_.resource)
        writer.endObject()
    }
}
