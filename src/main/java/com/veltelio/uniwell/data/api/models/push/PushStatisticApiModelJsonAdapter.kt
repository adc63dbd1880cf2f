/*
 * Converts PushStatisticApiModel to and from JSON objects with Moshi. Reading gathers the four
 * keys into nullable locals and uses a bit mask to record whether type appeared. It then builds
 * the model through the plain constructor, or through a defaulting constructor that it finds by
 * reflection and caches. Writing emits all four keys in a fixed order.
 */
package com.veltelio.uniwell.data.api.models.push

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class PushStatisticApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PushStatisticApiModel>() {
    /**
     * The indices match selectName below, from 0 for campaign_id to 3 for type; any other key
     * yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("campaign_id",
        "subscriber_id", "message_id", "type")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "campaignId")

    /**
     * Volatile, so a constructor cached on one thread is visible to other threads.
     */
    @Volatile
    private var cachedConstructor: Constructor<PushStatisticApiModel>? = null

    override fun fromJson(reader: JsonReader): PushStatisticApiModel {
        // Each set bit asks the defaulting constructor for that parameter's default; -1 requests
        // every default until a key clears its bit.
        var _mask0 = -1
        reader.beginObject()
        var campaignId: String? = null
        var subscriberId: String? = null
        var messageId: String? = null
        var type: String? = null
        while (reader.hasNext()) {
            // An explicit JSON null on any key throws, and a repeated key overwrites its earlier
            // value.
            when (reader.selectName(options)) {
                0 -> campaignId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("campaignId",
                    "campaign_id", reader)
                1 -> subscriberId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subscriberId",
                    "subscriber_id", reader)
                2 -> messageId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageId",
                    "message_id", reader)
                3 -> {
                    type = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("type", "type", reader)
                    // Bit 3 belongs to the fourth parameter, type: -1 and not 8 gives -9.
                    _mask0 = _mask0 and 8.inv()
                }
                -1 -> {
                    // Unknown keys are dropped by skipping the name first, then the value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A mask of -9 means type was read, so the plain constructor fits and type is non-null.
        if (_mask0 == -9) {
            return PushStatisticApiModel(
                campaignId = campaignId ?: throw Util.missingProperty("campaignId", "campaign_id", reader),
                subscriberId = subscriberId ?: throw Util.missingProperty("subscriberId", "subscriber_id", reader),
                messageId = messageId ?: throw Util.missingProperty("messageId", "message_id", reader),
                type = type as String
            )
        } else {
            val localConstructor = cachedConstructor
            // The trailing Int and marker parameters belong to Kotlin's defaulting constructor,
            // and the lookup runs only while the cache is empty.
            val constructor = localConstructor ?: PushStatisticApiModel::class.java.getDeclaredConstructor(
                String::class.java, String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                cachedConstructor = it
            }
            // A null type with bit 3 still set makes the constructor fill in "click".
            return constructor.newInstance(
                campaignId ?: throw Util.missingProperty("campaignId", "campaign_id", reader),
                subscriberId ?: throw Util.missingProperty("subscriberId", "subscriber_id", reader),
                messageId ?: throw Util.missingProperty("messageId", "message_id", reader),
                type,
                _mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PushStatisticApiModel?) {
        // A null model is refused rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("campaign_id")
        stringAdapter.toJson(writer, value.campaignId)
        writer.name("subscriber_id")
        stringAdapter.toJson(writer, value.subscriberId)
        writer.name("message_id")
        stringAdapter.toJson(writer, value.messageId)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    /**
     * Capacity 43 is the exact length: 21 prefix characters, 21 for the class name and 1 closing
     * parenthesis.
     */
    override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("PushStatisticApiModel")
            append(')')
        }
}
