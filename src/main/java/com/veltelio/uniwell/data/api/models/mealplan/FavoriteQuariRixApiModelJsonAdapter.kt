/*
 * Reads and writes FavoriteQuariRixApiModel in the shape of Moshi's generated adapters. The
 * fromJson loop fills nullable locals from the four keys in any order. Building the model
 * afterwards turns any required key that is still missing into an error. media is the only
 * optional field and may be absent or null. id, name and cookingTimeSec must be present and not
 * null.
 */
package com.veltelio.uniwell.data.api.models.mealplan

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.veltelio.uniwell.data.api.models.base.MediaApiModel

/**
 * Handles FavoriteQuariRixApiModel; fields typed nullable may be missing or null, the others are required.
 */
class FavoriteQuariRixApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<FavoriteQuariRixApiModel>() {

    /**
     * The JSON key is cookingTimeSec but the property is cookingTime, so the error calls below
     * pass both names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "media", "cookingTimeSec")

    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * Typed as nullable, so a JSON null and a missing media key both end up as null.
     */
    private val mediaAdapter: JsonAdapter<MediaApiModel?> = moshi.adapter(MediaApiModel::class.java, emptySet(), "media")
    private val cookingTimeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet(), "cookingTime")

    override fun fromJson(reader: JsonReader): FavoriteQuariRixApiModel {
        var id: String? = null
        var name: String? = null
        var media: MediaApiModel? = null
        var cookingTime: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                // There is no null check on this branch, and the constructor takes media as it is.
                2 -> media = mediaAdapter.fromJson(reader)
                // For "cookingTimeSec": null, this throws and names both cookingTime and
                // cookingTimeSec.
                3 -> cookingTime = cookingTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cookingTime", "cookingTimeSec", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // For example, {"id":"1","name":"Soup"} leaves media null, which is allowed. cookingTime
        // is also missing, so missingProperty throws for it.
        return FavoriteQuariRixApiModel(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            media = media,
            cookingTime = cookingTime ?: throw Util.missingProperty("cookingTime", "cookingTimeSec", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: FavoriteQuariRixApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("media")
        // The media key is written even when media is null.
        mediaAdapter.toJson(writer, value_.media)
        writer.name("cookingTimeSec")
        // The value is written back under cookingTimeSec, the same key that fromJson reads.
        cookingTimeAdapter.toJson(writer, value_.cookingTime)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FavoriteQuariRixApiModel)"
}
