/*
 * Reads and writes a ChatMessageTimer as a JSON object holding a nested "payload" object and an
 * "actions" list, delegating each to an adapter resolved from Moshi up front. During fromJson,
 * unknown keys are skipped, and a mask notes whether actions was present. If it was, the normal
 * constructor runs. If not, a reflective constructor cached in constructorRef builds the object
 * and lets the class default actions. toJson writes both keys in a fixed order.
 */
package com.veltelio.uniwell.data.chat.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChatMessageModel_ChatMessageTimerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChatMessageModel.ChatMessageTimer>() {
    /**
     * selectName returns these positions: 0 sets payload and 1 sets actions in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("payload",
        "actions")

    private val payloadAdapter: JsonAdapter<ChatMessageModel.ChatMessageTimer.Payload> =
        moshi.adapter(ChatMessageModel.ChatMessageTimer.Payload::class.java, emptySet(), "payload")

    /**
     * Resolved once per adapter, so every message read reuses the same list adapter.
     */
    private val actionsAdapter: JsonAdapter<List<ChatActionApiModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            ChatActionApiModel::class.java), emptySet(), "actions")

    /**
     * Looked up only on the first object lacking actions. Volatile publishes it to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<ChatMessageModel.ChatMessageTimer>? = null

    /**
     * 55 = 21 prefix + 33 type name + 1 closing parenthesis.
     */
    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("ChatMessageModel.ChatMessageTimer")
        append(')')
    }

    override fun fromJson(reader: JsonReader): ChatMessageModel.ChatMessageTimer {
        var payload: ChatMessageModel.ChatMessageTimer.Payload? = null
        var actions: List<ChatActionApiModel>? = null
        // -1 means all bits are set. Only bit 1, for actions, is cleared (giving 0xfffffffd); bit
        // 0 keeps its initial value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped whole, so extra fields sent in the JSON never cause
                    // an error.
                    reader.skipName()
                    reader.skipValue()
                }
                // Explicit null is an error for both keys; a later duplicate key replaces the
                // earlier value.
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
        // True exactly when actions was read. Otherwise actions is null here, and the mask passed
        // below makes the class fill it in.
        if (mask0 == 0xfffffffd.toInt()) {
            // All parameters with defaults are assigned, we can use the '-1' constructor
            return ChatMessageModel.ChatMessageTimer(
                payload = payload ?: throw Util.missingProperty("payload", "payload", reader),
                actions = actions as List<ChatActionApiModel>
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor = constructorRef ?:
            ChatMessageModel.ChatMessageTimer::class.java.getDeclaredConstructor(
                ChatMessageModel.ChatMessageTimer.Payload::class.java, List::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // The trailing null fills the marker parameter that the defaults constructor requires
            // after the mask.
            return localConstructor.newInstance(
                payload ?: throw Util.missingProperty("payload", "payload", reader),
                actions,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ChatMessageModel.ChatMessageTimer?) {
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
