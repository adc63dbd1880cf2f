/*
 * Reads and writes ChatActionApiModel.ChatActionTimerToggle as a JSON object with the keys
 * layouting, title, action and payload. Each value goes through a nested Moshi adapter that is
 * built once in the constructor. fromJson collects the fields into locals and tracks in a bit mask
 * whether action was seen. It then builds the object either through the plain constructor or
 * through the Kotlin defaults constructor, which it looks up by reflection and caches. toJson
 * writes all four keys in a fixed order.
 */
package com.veltelio.uniwell.data.chat.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

@Suppress("DEPRECATION")
class ChatActionApiModel_ChatActionTimerToggleJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChatActionApiModel.ChatActionTimerToggle>() {
    /**
     * The key order here fixes the indices matched in fromJson: 0 is layouting, 1 is title, 2 is
     * action and 3 is payload, so reordering these strings means changing the when branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "layouting",
        "title",
        "action",
        "payload",
    )

    /**
     * The field is named nullable, but a JSON null read through it still fails, because fromJson
     * throws unexpectedNull on a null result.
     */
    private val nullableLayoutTypeAdapter: JsonAdapter<ChatActionApiModel.LayoutType> =
        moshi.adapter<ChatActionApiModel.LayoutType>(ChatActionApiModel.LayoutType::class.java,
            emptySet(), "layoutType")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "title")

    private val nullablePayloadAdapter: JsonAdapter<ChatActionApiModel.ChatActionTimerToggle.Payload>
            = moshi.adapter<ChatActionApiModel.ChatActionTimerToggle.Payload>(ChatActionApiModel.ChatActionTimerToggle.Payload::class.java,
            emptySet(), "payload")

    /**
     * Holds the reflective constructor after its first lookup. Two threads may both look it up on
     * first use, and either result has the same parameter list.
     */
    @Volatile
    private var constructorRef: Constructor<ChatActionApiModel.ChatActionTimerToggle>? = null

    override fun fromJson(reader: JsonReader): ChatActionApiModel.ChatActionTimerToggle {
        var layoutType: ChatActionApiModel.LayoutType? = null
        var title: String? = null
        var action: String? = null
        var payload: ChatActionApiModel.ChatActionTimerToggle.Payload? = null
        // Starts with every bit set. Clearing bit 2 (value 4) records that action, the third
        // constructor parameter, came from the JSON: -1 and 4.inv() gives 0xfffffffb.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their whole value, so extra keys in
                    // the input do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated key overwrites the earlier value, and a missing key leaves the local
                // null until the checks after endObject.
                0 -> layoutType = nullableLayoutTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("layoutType", "layouting", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                    "title", reader)
                2 -> {
                    action = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action",
                        "action", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> payload = nullablePayloadAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("payload", "payload", reader)
            }
        }
        reader.endObject()
        // Only action is tracked in the mask. If action was read, the mask equals 0xfffffffb and
        // the plain constructor is used. Otherwise action is still null, and the defaults
        // constructor fills it in because bit 2 is set.
        return if (mask0 == 0xfffffffb.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            ChatActionApiModel.ChatActionTimerToggle(
                layoutType ?: throw Util.missingProperty("layoutType", "layouting", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                action as String,
                payload ?: throw Util.missingProperty("payload", "payload", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("DEPRECATION")
            val localConstructor: Constructor<ChatActionApiModel.ChatActionTimerToggle> =
                this.constructorRef ?:
                ChatActionApiModel.ChatActionTimerToggle::class.java.getDeclaredConstructor(
                    ChatActionApiModel.LayoutType::class.java,
                    String::class.java,
                    String::class.java,
                    ChatActionApiModel.ChatActionTimerToggle.Payload::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java,
                ).also {
                    this.constructorRef = it
                }
            // The trailing mask tells the synthetic constructor which parameters to replace with
            // their defaults, and the null fills the marker slot. Required fields still throw
            // missingProperty before the call.
            localConstructor.newInstance(
                layoutType ?: throw Util.missingProperty("layoutType", "layouting", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                action,
                payload ?: throw Util.missingProperty("payload", "payload", reader),
                mask0,
                null
            )
        }
    }

    /**
     * A null value is rejected here rather than written as JSON null, so callers that need null
     * output must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ChatActionApiModel.ChatActionTimerToggle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("layouting")
        nullableLayoutTypeAdapter.toJson(writer, value_.layoutType)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("action")
        stringAdapter.toJson(writer, value_.action)
        writer.name("payload")
        nullablePayloadAdapter.toJson(writer, value_.payload)
        writer.endObject()
    }

    override fun toString(): String = buildString(63) {
        append("GeneratedJsonAdapter(").append("ChatActionApiModel.ChatActionTimerToggle")
        append(')')
    }
}
