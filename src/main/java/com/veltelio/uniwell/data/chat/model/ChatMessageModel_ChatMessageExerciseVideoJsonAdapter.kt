/*
 * Reads and writes ChatMessageModel.ChatMessageExerciseVideo as a JSON object with the keys
 * payload and actions. Both values go through nested Moshi adapters created once per instance.
 * fromJson records in mask0 whether actions appeared. If it did, fromJson calls the constructor
 * directly. If it did not, fromJson calls the Kotlin defaults constructor, found by reflection and
 * cached in constructorRef, so that the default empty list is applied. toJson always writes both
 * keys.
 */
package com.veltelio.uniwell.data.chat.model

import com.veltelio.uniwell.data.api.models.workout.workout2.playin.ExercisePlayingItemApiModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
class ChatMessageModel_ChatMessageExerciseVideoJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChatMessageModel.ChatMessageExerciseVideo>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "payload",
        "actions",
    )

    private val nullablePayloadAdapter: JsonAdapter<ExercisePlayingItemApiModel> =
            moshi.adapter<ExercisePlayingItemApiModel>(ExercisePlayingItemApiModel::class.java,
            emptySet(), "payload")

    /**
     * Built from a parameterized List<ChatActionApiModel> type, so Moshi also picks the adapter
     * for the list elements.
     */
    private val nullableListOfNullableChatActionApiModelAdapter:
            JsonAdapter<List<ChatActionApiModel>> =
        moshi.adapter<List<ChatActionApiModel>>(Types.newParameterizedType(List::class.java,
                ChatActionApiModel::class.java), emptySet(), "actions")

    @Volatile
    private var constructorRef: Constructor<ChatMessageModel.ChatMessageExerciseVideo>? = null

    override fun fromJson(reader: JsonReader): ChatMessageModel.ChatMessageExerciseVideo {
        var payload: ExercisePlayingItemApiModel? = null
        var actions: List<ChatActionApiModel>? = null
        // Bit 1 (value 2) stands for actions, the second constructor parameter. It starts set and
        // is cleared when the key is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null payload throws unexpectedNull even though the adapter field is named
                // nullable.
                0 -> payload = nullablePayloadAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("payload", "payload", reader)
                1 -> {
                    actions = nullableListOfNullableChatActionApiModelAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("actions", "actions", reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // For example, with actions present, -1 and 2.inv() is -3, which is 0xfffffffd, so this
        // branch runs. With only a payload key, mask0 stays -1 and the reflective branch runs.
        return if (mask0 == 0xfffffffd.toInt()) {
            @Suppress("UNCHECKED_CAST")
            ChatMessageModel.ChatMessageExerciseVideo(
                payload = payload ?: throw Util.missingProperty("payload", "payload", reader),
                actions = actions as List<ChatActionApiModel>
            )
        } else {
            @Suppress("DEPRECATION")
            val localConstructor: Constructor<ChatMessageModel.ChatMessageExerciseVideo> =
                this.constructorRef ?:
                ChatMessageModel.ChatMessageExerciseVideo::class.java.getDeclaredConstructor(
                    ExercisePlayingItemApiModel::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also {
                    this.constructorRef = it
                }
            // Here actions is null and bit 1 is set, so the synthetic constructor substitutes
            // emptyList(). payload is still required and is checked before the call.
            localConstructor.newInstance(
                payload ?: throw Util.missingProperty("payload", "payload", reader),
                actions,
                mask0,
                null
            )
        }
    }

    /**
     * Writes the actions list even when it is empty. A null value throws rather than being written
     * as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: ChatMessageModel.ChatMessageExerciseVideo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payload")
        nullablePayloadAdapter.toJson(writer, value_.payload)
        writer.name("actions")
        nullableListOfNullableChatActionApiModelAdapter.toJson(writer, value_.actions)
        writer.endObject()
    }

    override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(").append("ChatMessageModel.ChatMessageExerciseVideo")
        append(')')
    }
}
