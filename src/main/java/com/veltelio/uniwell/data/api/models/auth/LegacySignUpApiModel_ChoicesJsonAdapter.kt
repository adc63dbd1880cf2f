/*
 * Maps a single choice object to LegacySignUpApiModel.Choices and back, using an Int adapter for
 * choiceId and a Float adapter for choiceValue. Reading collects both keys in any order, skips
 * unknown keys, and throws if either value is null or absent. Writing emits choiceId and then
 * choiceValue.
 */
package com.veltelio.uniwell.data.api.models.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LegacySignUpApiModel_ChoicesJsonAdapter(moshi: Moshi) : JsonAdapter<LegacySignUpApiModel.Choices>() {

    private val options = JsonReader.Options.of("choiceId", "choiceValue")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "choiceId")

    /**
     * Values are held as Float, so a JSON number with more digits than a Float can hold is rounded
     * when read.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "choiceValue")

    override fun fromJson(reader: JsonReader): LegacySignUpApiModel.Choices {
        var choiceId: Int? = null
        var choiceValue: Float? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> choiceId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("choiceId", "choiceId", reader)

                1 -> choiceValue = floatAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("choiceValue", "choiceValue", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LegacySignUpApiModel.Choices(
                choiceId ?: throw Util.missingProperty("choiceId", "choiceId", reader),
                choiceValue ?: throw Util.missingProperty("choiceValue", "choiceValue", reader)
        )
    }

    /**
     * Throws on null instead of writing a JSON null, so nullable choices need the adapter wrapped
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: LegacySignUpApiModel.Choices?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("choiceId")
        intAdapter.toJson(writer, value.choiceId)
        writer.name("choiceValue")
        floatAdapter.toJson(writer, value.choiceValue)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LegacySignUpApiModel.Choices)"
}
