/*
 * Turns ChatMessageTimer.Payload into a one-key JSON object, "label", and back. A missing label
 * throws once the object has been fully read, and an explicit null label throws at once.
 */
package com.veltelio.uniwell.data.chat.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChatMessageModel_ChatMessageTimer_PayloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChatMessageModel.ChatMessageTimer.Payload>() {
    /**
     * Only "label" is recognised. Every other key takes the -1 branch and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("label")

    private val labelAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "label")

    /**
     * 63 = 21 prefix + 41 type name + 1 closing parenthesis.
     */
    override fun toString(): String = buildString(63) {
        append("GeneratedJsonAdapter(").append("ChatMessageModel.ChatMessageTimer.Payload")
        append(')')
    }

    override fun fromJson(reader: JsonReader): ChatMessageModel.ChatMessageTimer.Payload {
        var label: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> label = labelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label",
                    "label", reader)
            }
        }
        reader.endObject()
        // The label check happens after endObject, so the error reports the state after the whole
        // object was read.
        return ChatMessageModel.ChatMessageTimer.Payload(
            label = label ?: throw Util.missingProperty("label", "label", reader)
        )
    }

    /**
     * Null input throws; wrap the adapter with nullSafe to write JSON null instead.
     */
    override fun toJson(writer: JsonWriter, value: ChatMessageModel.ChatMessageTimer.Payload?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        labelAdapter.toJson(writer, value.label)
        writer.endObject()
    }
}
