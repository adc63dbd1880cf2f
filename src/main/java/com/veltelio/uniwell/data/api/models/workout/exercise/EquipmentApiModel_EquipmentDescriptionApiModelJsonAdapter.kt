/*
 * Converts the equipment description, a title plus a list of content strings, between JSON and
 * EquipmentApiModel.EquipmentDescriptionApiModel. Moshi supplies the two field adapters at
 * construction, and fromJson and toJson route each field through its own adapter. Both fields are
 * required and may not be null.
 */
package com.veltelio.uniwell.data.api.models.workout.exercise

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused")
internal class EquipmentApiModel_EquipmentDescriptionApiModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<EquipmentApiModel.EquipmentDescriptionApiModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("title", "content")

    private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    /**
     * Built from the type List<String>, so content is read as a JSON array of strings, for example
     * ["Step one", "Step two"].
     */
    private val contentAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "content")

    override fun fromJson(reader: JsonReader): EquipmentApiModel.EquipmentDescriptionApiModel {
        var title: String? = null
        var content: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null title or content value fails at once with unexpectedNull, before the rest
                // of the object is read.
                0 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                    reader)
                1 -> content = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
                    "content", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached only after endObject; if title is given without content, or content without
        // title, missingProperty is thrown for the absent field.
        return EquipmentApiModel.EquipmentDescriptionApiModel(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            content = content ?: throw Util.missingProperty("content", "content", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: EquipmentApiModel.EquipmentDescriptionApiModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Writes title and then content in this order, whatever order they were read in.
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("content")
        contentAdapter.toJson(writer, value.content)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EquipmentApiModel.EquipmentDescriptionApiModel)"
}
