/*
 * Maps ChatMessageText.Payload to a JSON object with one key, "value", whose string becomes the
 * text property. There is no default handling: a missing or null value throws.
 */
package com.veltelio.uniwell.data.chat.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChatMessageModel_ChatMessageText_PayloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChatMessageModel.ChatMessageText.Payload>() {
    /**
     * The JSON key is "value", while the Kotlin property it fills is text.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "text")

    /**
     * 62 = 21 prefix + 40 type name + 1 closing parenthesis.
     */
    override fun toString(): String = buildString(62) {
        append("GeneratedJsonAdapter(").append("ChatMessageModel.ChatMessageText.Payload")
        append(')')
    }

    override fun fromJson(reader: JsonReader): ChatMessageModel.ChatMessageText.Payload {
        var text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text",
                    "value", reader)
            }
        }
        reader.endObject()
        // The missing-key check runs only after endObject, so the whole object is consumed before
        // the error is raised.
        return ChatMessageModel.ChatMessageText.Payload(
            text = text ?: throw Util.missingProperty("text", "value", reader)
        )
    }

    /**
     * Passing a null value throws; only the nullSafe wrapper can write JSON null.
     */
    override fun toJson(writer: JsonWriter, value: ChatMessageModel.ChatMessageText.Payload?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        stringAdapter.toJson(writer, value.text)
        writer.endObject()
    }
}
