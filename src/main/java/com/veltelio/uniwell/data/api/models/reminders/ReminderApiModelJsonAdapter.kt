/*
 * Reads and writes ReminderApiModel with Moshi, delegating each field to an adapter obtained once
 * in the constructor, including list adapters for days and content. fromJson accepts keys in any
 * order, skips unknown ones and builds the model only after the closing brace. type, reminderId,
 * title, isEnabled and content are required: a JSON null for any of them throws at once, and a
 * missing key throws after the loop. time and days may be null or absent. The Kotlin property id
 * is read from and written to the JSON key "reminderId".
 */
package com.veltelio.uniwell.data.api.models.reminders

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ReminderApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<ReminderApiModel>() {
    /**
     * The position of each name here is its branch index in fromJson; for example, "reminderId" is
     * 1 and "content" is 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "reminderId", "title",
            "isEnabled", "time", "days", "content")

    private val typeAdapter: JsonAdapter<ReminderApiModel.ReminderType> =
            moshi.adapter(ReminderApiModel.ReminderType::class.java, emptySet(), "type")

    /**
     * This is an adapter for primitive int. The third argument names the Kotlin property "id" for
     * Moshi's error messages, while the JSON key stays "reminderId".
     */
    private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

    private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * This is an adapter for primitive boolean; a JSON null is caught by the check in fromJson,
     * not by this adapter.
     */
    private val isEnabledAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isEnabled")

    private val timeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "time")

    /**
     * Int::class.javaObjectType gives java.lang.Integer, because a List type argument cannot be
     * the primitive int.
     */
    private val daysAdapter: JsonAdapter<List<Int>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(), "days")

    private val contentAdapter: JsonAdapter<List<ReminderContentApiModel>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ReminderContentApiModel::class.java), emptySet(), "content")

    /**
     * The locals are nullable so that "not seen yet" can be told apart from a real value until the
     * checks after the loop.
     */
    override fun fromJson(reader: JsonReader): ReminderApiModel {
        var type: ReminderApiModel.ReminderType? = null
        var id: Int? = null
        var title: String? = null
        var isEnabled: Boolean? = null
        var time: String? = null
        var days: List<Int>? = null
        var content: List<ReminderContentApiModel>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                }
                1 -> {
                    // Both the property name "id" and the JSON name "reminderId" are passed, so
                    // the error reports both.
                    id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "reminderId", reader)
                }
                2 -> {
                    title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                }
                3 -> {
                    isEnabled = isEnabledAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEnabled", "isEnabled", reader)
                }
                4 -> {
                    // time and days accept a JSON null and stay null when their keys are absent.
                    time = timeAdapter.fromJson(reader)
                }
                5 -> {
                    days = daysAdapter.fromJson(reader)
                }
                6 -> {
                    // The content list must be present and non-null, but an empty array is
                    // accepted.
                    content = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content", reader)
                }
            }
        }
        reader.endObject()
        // An object with all five required keys but no time or days builds a model with both of
        // those null; leaving out reminderId instead throws missingProperty for id.
        return ReminderApiModel(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                id = id ?: throw Util.missingProperty("id", "reminderId", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                isEnabled = isEnabled ?: throw Util.missingProperty("isEnabled", "isEnabled", reader),
                time = time,
                days = days,
                content = content ?: throw Util.missingProperty("content", "content", reader)
        )
    }

    /**
     * Writes the keys in the same order as options, with id written under "reminderId".
     */
    override fun toJson(writer: JsonWriter, value: ReminderApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("reminderId")
        idAdapter.toJson(writer, value.id)
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("isEnabled")
        isEnabledAdapter.toJson(writer, value.isEnabled)
        writer.name("time")
        timeAdapter.toJson(writer, value.time)
        writer.name("days")
        daysAdapter.toJson(writer, value.days)
        writer.name("content")
        contentAdapter.toJson(writer, value.content)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ReminderApiModel)"
}
