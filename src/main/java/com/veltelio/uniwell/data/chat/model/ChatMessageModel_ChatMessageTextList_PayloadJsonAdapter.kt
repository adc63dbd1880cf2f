/*
 * Converts a ChatMessageTextList.Payload to and from a JSON object with "label" and "items", using
 * a String adapter and a List<String> adapter taken from Moshi. fromJson fills local variables
 * while scanning keys, tracking items in a one-bit mask. A missing label always fails, while a
 * missing items falls back to the constructor default through a reflective constructor kept in
 * constructorRef. toJson writes label, then items.
 */
package com.veltelio.uniwell.data.chat.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChatMessageModel_ChatMessageTextList_PayloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChatMessageModel.ChatMessageTextList.Payload>() {
    /**
     * Index 0 (label) and index 1 (items) are the selectName results the when in fromJson branches
     * on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("label",
        "items")

    private val labelAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "label")

    /**
     * The element type comes from Types.newParameterizedType because List<String> cannot be
     * expressed as a plain Class.
     */
    private val itemsAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "items")

    /**
     * Filled lazily the first time items is missing, then reused for every later call.
     */
    @Volatile
    private var constructorRef: Constructor<ChatMessageModel.ChatMessageTextList.Payload>? = null

    /**
     * 66 = 21 prefix + 44 type name + 1 closing parenthesis.
     */
    override fun toString(): String = buildString(66) {
        append("GeneratedJsonAdapter(").append("ChatMessageModel.ChatMessageTextList.Payload")
        append(')')
    }

    override fun fromJson(reader: JsonReader): ChatMessageModel.ChatMessageTextList.Payload {
        var label: String? = null
        var items: List<String>? = null
        // Bit 1 stands for items. Clearing it on read turns -1 into 0xfffffffd, which the check
        // after endObject tests.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A null label or items value in the JSON is rejected at once instead of being
                // treated as missing.
                0 -> label = labelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label",
                    "label", reader)
                1 -> {
                    items = itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items",
                        "items", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // When items is absent, mask0 is still -1. The reflective constructor receives null for
        // items plus the mask, and uses the default because bit 1 is set.
        if (mask0 == 0xfffffffd.toInt()) {
            // All parameters with defaults are assigned, we can use the '-1' constructor
            return ChatMessageModel.ChatMessageTextList.Payload(
                label = label ?: throw Util.missingProperty("label", "label", reader),
                items = items as List<String>
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor = constructorRef ?:
            ChatMessageModel.ChatMessageTextList.Payload::class.java.getDeclaredConstructor(
                String::class.java, List::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            return localConstructor.newInstance(
                label ?: throw Util.missingProperty("label", "label", reader),
                items,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ChatMessageModel.ChatMessageTextList.Payload?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        labelAdapter.toJson(writer, value.label)
        writer.name("items")
        itemsAdapter.toJson(writer, value.items)
        writer.endObject()
    }
}
