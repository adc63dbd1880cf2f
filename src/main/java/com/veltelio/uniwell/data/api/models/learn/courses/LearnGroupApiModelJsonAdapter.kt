/*
 * Reads and writes LearnGroupApiModel as a JSON object with two required keys, available and type.
 * type is decoded by whatever adapter Moshi resolves for LearnGroupApiModel.LearnGroupType.
 * Unknown keys are skipped. A JSON null for either key fails at once with unexpectedNull. A key
 * still missing when the object closes fails with missingProperty, and available is checked first.
 */
package com.veltelio.uniwell.data.api.models.learn.courses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LearnGroupApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<LearnGroupApiModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("available", "type")

    /**
     * The name argument only labels the property in error messages.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "available")

    private val typeAdapter: JsonAdapter<LearnGroupApiModel.LearnGroupType> =
        moshi.adapter(LearnGroupApiModel.LearnGroupType::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): LearnGroupApiModel {
        reader.beginObject()
        var available: Boolean? = null
        var type: LearnGroupApiModel.LearnGroupType? = null
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            if (index == -1) {
                reader.skipName()
                reader.skipValue()
            } else if (index == 0) {
                available = booleanAdapter.fromJson(reader)
                if (available == null) {
                    throw Util.unexpectedNull("available", "available", reader)
                }
            } else if (index == 1) {
                type = typeAdapter.fromJson(reader)
                if (type == null) {
                    throw Util.unexpectedNull("type", "type", reader)
                }
            } else {
                continue
            }
        }
        reader.endObject()
        // Example: an object with only "type" fails here. An object with only "available":true
        // passes this check and fails below as missing type.
        if (available == null) {
            throw Util.missingProperty("available", "available", reader)
        }
        if (type != null) {
            return LearnGroupApiModel(available, type)
        }
        throw Util.missingProperty("type", "type", reader)
    }

    override fun toJson(writer: JsonWriter, value_: LearnGroupApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // available is always written before type, whatever order the input had.
        writer.beginObject()
        writer.name("available")
        booleanAdapter.toJson(writer, value_.available)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(40) { append("GeneratedJsonAdapter(LearnGroupApiModel)") }
    }
}
