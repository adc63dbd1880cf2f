/*
 * Reads and writes a ChatMessageTextList as a JSON object with "payload" and "actions" keys,
 * handing each value to a child adapter taken from the Moshi instance at construction. fromJson
 * walks the object key by key and records in a bit mask whether actions arrived. That mask then
 * chooses between the plain constructor and a reflectively found defaults constructor, which is
 * cached in constructorRef. toJson always writes both keys, payload first.
 */
package com.veltelio.uniwell.data.chat.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChatMessageModel_ChatMessageTextListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChatMessageModel.ChatMessageTextList>() {
    /**
     * Each name's position here is the number selectName returns, which the when branches in
     * fromJson match: 0 is payload and 1 is actions.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("payload",
        "actions")

    private val payloadAdapter: JsonAdapter<ChatMessageModel.ChatMessageTextList.Payload> =
        moshi.adapter(ChatMessageModel.ChatMessageTextList.Payload::class.java, emptySet(), "payload")

    private val actionsAdapter: JsonAdapter<List<ChatActionApiModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            ChatActionApiModel::class.java), emptySet(), "actions")

    /**
     * Null until the first object without actions is read. Volatile makes the cached constructor
     * visible across threads, and a race only costs a repeated, identical lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ChatMessageModel.ChatMessageTextList>? = null

    /**
     * Capacity 58 is the exact length: 21 characters of prefix, 36 of type name and 1 closing
     * parenthesis.
     */
    override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(").append("ChatMessageModel.ChatMessageTextList")
        append(')')
    }

    override fun fromJson(reader: JsonReader): ChatMessageModel.ChatMessageTextList {
        var payload: ChatMessageModel.ChatMessageTextList.Payload? = null
        var actions: List<ChatActionApiModel>? = null
        // Starts at -1, with every bit set. Reading actions clears bit 1 (value 2), leaving
        // 0xfffffffd. Bit 0 is never cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 without consuming the unknown name, so both the name
                    // and its value must be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws here; a repeated key just overwrites the earlier
                // value.
                0 -> payload = payloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payload",
                    "payload", reader)
                1 -> {
                    actions = actionsAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("actions", "actions", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Matches only when actions was read. If it was absent, the mask stays -1 and the set bit
        // 1 makes the defaults constructor supply actions itself.
        if (mask0 == 0xfffffffd.toInt()) {
            // All parameters with defaults are assigned, we can use the '-1' constructor
            return ChatMessageModel.ChatMessageTextList(
                payload = payload ?: throw Util.missingProperty("payload", "payload", reader),
                actions = actions as List<ChatActionApiModel>
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor = constructorRef ?:
            ChatMessageModel.ChatMessageTextList::class.java.getDeclaredConstructor(
                ChatMessageModel.ChatMessageTextList.Payload::class.java, List::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            return localConstructor.newInstance(
                payload ?: throw Util.missingProperty("payload", "payload", reader),
                actions,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ChatMessageModel.ChatMessageTextList?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payload")
        payloadAdapter.toJson(writer, value.payload)
        writer.name("actions")
        actionsAdapter.toJson(writer, value.actions)
        writer.endObject()
    }
}
