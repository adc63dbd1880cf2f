/*
 * Converts PreparationStepApiModel to and from a JSON object keyed position, description and
 * media. fromJson collects each known key into a local, skips other keys, then builds the model
 * once the object closes. Position and description are required, while media may be absent or
 * null. toJson writes the three keys in that same order through the adapters resolved at
 * construction.
 */
package com.veltelio.uniwell.data.api.models.mealplan

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import com.veltelio.uniwell.data.api.models.base.MediaApiModel

class PreparationStepApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<PreparationStepApiModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("position", "description", "media")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "position")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "description")
    private val mediaApiModelAdapter: JsonAdapter<MediaApiModel> = moshi.adapter(MediaApiModel::class.java, emptySet(), "media")

    override fun fromJson(reader: JsonReader): PreparationStepApiModel {
        var position: Int? = null
        var description: String? = null
        var media: MediaApiModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position", "position", reader)
                1 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                // Media is kept exactly as the adapter returns it, with no null check, so an
                // absent key and a JSON null both leave media null.
                2 -> media = mediaApiModelAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // Position and description must have been seen. For {"position": 1}, the description check
        // throws missingProperty.
        return PreparationStepApiModel(
            position ?: throw Util.missingProperty("position", "position", reader),
            description ?: throw Util.missingProperty("description", "description", reader),
            media
        )
    }

    /**
     * A null step is rejected outright. The media adapter used for reading also writes the nested
     * object.
     */
    override fun toJson(writer: JsonWriter, value_: PreparationStepApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("position")
        intAdapter.toJson(writer, value_.position)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("media")
        mediaApiModelAdapter.toJson(writer, value_.media)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) { append("GeneratedJsonAdapter(PreparationStepApiModel)") }
}
