/*
 * Converts EnrollChallengeApiModel to and from a JSON object whose only recognised key is
 * isStarted, and ignores any other keys. Reading throws JsonDataException when isStarted is null
 * or absent, and writing rejects a null model.
 */
package com.veltelio.uniwell.data.api.models.challenge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EnrollChallengeApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EnrollChallengeApiModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("isStarted")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(), "isStarted")

    override fun fromJson(reader: JsonReader): EnrollChallengeApiModel {
        var isStarted: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Given {"isStarted":true,"isStarted":false}, the second value overwrites the
                // first and false is returned.
                0 -> isStarted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isStarted", "isStarted", reader)

                -1 -> {
                    // The name must be skipped first because selectName leaves unmatched names
                    // unconsumed.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return EnrollChallengeApiModel(
            isStarted = isStarted ?: throw Util.missingProperty("isStarted", "isStarted", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: EnrollChallengeApiModel?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()

        writer.name("isStarted")
        booleanAdapter.toJson(writer, value.isStarted)

        writer.endObject()
    }

    override fun toString(): String {
        // 45 = 21 + 23 + 1 characters.
        return buildString(45) {
            append("GeneratedJsonAdapter(")
            append("EnrollChallengeApiModel")
            append(')')
        }
    }
}
