/*
 * Converts ChatActionTimerToggle.Payload to and from a JSON object that holds one string under
 * title_active. Unknown keys are skipped, and a missing or null title_active is an error.
 */
package com.veltelio.uniwell.data.chat.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class ChatActionApiModel_ChatActionTimerToggle_PayloadJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChatActionApiModel.ChatActionTimerToggle.Payload>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title_active")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "titleActive")

    override fun fromJson(reader: JsonReader): ChatActionApiModel.ChatActionTimerToggle.Payload {
        var titleActive: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Index 0 is the only entry in options. A JSON null here throws unexpectedNull,
                // and a repeated key keeps the last value.
                0 -> titleActive = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("titleActive", "title_active", reader)
            }
        }
        reader.endObject()
        // No field has a default, so the plain constructor is called directly. An object without
        // title_active, such as {}, throws missingProperty.
        return ChatActionApiModel.ChatActionTimerToggle.Payload(
            titleActive ?: throw Util.missingProperty("titleActive", "title_active", reader)
        )
    }

    /**
     * Writes exactly one key. Passing null throws instead of emitting JSON null, so nullable use
     * needs nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ChatActionApiModel.ChatActionTimerToggle.Payload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title_active")
        stringAdapter.toJson(writer, value_.titleActive)
        writer.endObject()
    }

    /**
     * Produces GeneratedJsonAdapter(ChatActionApiModel.ChatActionTimerToggle.Payload); the 73 is
     * only an initial buffer size.
     */
    override fun toString(): String = buildString(73) {
        append("GeneratedJsonAdapter(").append("ChatActionApiModel.ChatActionTimerToggle.Payload")
        append(')')
    }
}
