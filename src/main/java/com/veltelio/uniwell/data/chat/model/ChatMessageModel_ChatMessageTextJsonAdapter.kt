/*
 * Converts ChatMessageModel.ChatMessageText to and from JSON with the keys payload and actions, in
 * the same way as the exercise-video adapter but with the text payload type. Unknown keys are
 * skipped, a null payload or actions value fails, and a missing payload fails. When actions is
 * missing, the mask keeps bit 1 set. The Kotlin defaults constructor then supplies an empty list;
 * it is looked up by reflection once and kept in constructorRef.
 */
package com.veltelio.uniwell.data.chat.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
class ChatMessageModel_ChatMessageTextJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChatMessageModel.ChatMessageText>() {
    /**
     * Index 0 matches payload and index 1 matches actions in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("payload", "actions")

    private val nullablePayloadAdapter: JsonAdapter<ChatMessageModel.ChatMessageText.Payload>
            = moshi.adapter<ChatMessageModel.ChatMessageText.Payload>(ChatMessageModel.ChatMessageText.Payload::class.java,
            emptySet(), "payload")

    private val nullableListOfChatActionApiModelAdapter:
            JsonAdapter<List<ChatActionApiModel>> =
        moshi.adapter<List<ChatActionApiModel>>(Types.newParameterizedType(List::class.java,
                ChatActionApiModel::class.java), emptySet(), "actions")

    /**
     * Volatile, so a constructor found by one thread is seen by the others. A race only repeats
     * the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ChatMessageModel.ChatMessageText>? = null

    override fun fromJson(reader: JsonReader): ChatMessageModel.ChatMessageText {
        var payload: ChatMessageModel.ChatMessageText.Payload? = null
        var actions: List<ChatActionApiModel>? = null
        // All bits start set; reading actions clears bit 1, which has the value 2.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // The nested adapter parses the payload's value key into text. A JSON null here
                // throws.
                0 -> payload = nullablePayloadAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("payload", "payload", reader)
                1 -> {
                    actions = nullableListOfChatActionApiModelAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("actions", "actions", reader)
                    // -1 and 2.inv() gives -3, which the check below compares against as
                    // 0xfffffffd.
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        return if (mask0 == 0xfffffffd.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            ChatMessageModel.ChatMessageText(
                payload = payload ?: throw Util.missingProperty("payload", "payload", reader),
                actions = actions as List<ChatActionApiModel>
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("DEPRECATION")
            val localConstructor: Constructor<ChatMessageModel.ChatMessageText> =
                this.constructorRef ?:
                ChatMessageModel.ChatMessageText::class.java.getDeclaredConstructor(
                    ChatMessageModel.ChatMessageText.Payload::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also {
                    this.constructorRef = it
                }
            // For {"payload":{"value":"hi"}} this call receives actions as null and the mask as
            // -1, so the defaults constructor sets actions to emptyList().
            localConstructor.newInstance(
                payload ?: throw Util.missingProperty("payload", "payload", reader),
                actions,
                mask0,
                null
            )
        }
    }

    /**
     * Output key order is payload, then actions. A null value throws NullPointerException, so
     * nullable fields must use nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ChatMessageModel.ChatMessageText?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payload")
        nullablePayloadAdapter.toJson(writer, value_.payload)
        writer.name("actions")
        nullableListOfChatActionApiModelAdapter.toJson(writer, value_.actions)
        writer.endObject()
    }

    /**
     * Produces GeneratedJsonAdapter(ChatMessageModel.ChatMessageText); the 49 is only an initial
     * buffer size.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("ChatMessageModel.ChatMessageText")
        append(')')
    }
}
