/*
 * Converts SwapsForSuperSetApiModel to and from JSON with Moshi, mapping the JSON key "content"
 * onto the availableSwaps property. fromJson reads the four known keys into locals and skips all
 * other keys. It then builds the model directly, because no defaults mask is involved. Each nested
 * swap is read and written through the adapter Moshi supplies for SwapsForExerciseApiModel,
 * wrapped by listAdapter.
 */
package com.veltelio.uniwell.data.api.models.workout.swap

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SwapsForSuperSetApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SwapsForSuperSetApiModel>() {

    /**
     * The order of these names sets the branch numbers in fromJson, so "content" is index 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("supersetId", "name", "media", "content")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "supersetId")
    private val mediaAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(
        Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
        emptySet(),
        "media"
    )
    private val listAdapter: JsonAdapter<List<SwapsForExerciseApiModel>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, SwapsForExerciseApiModel::class.java),
        emptySet(),
        "availableSwaps"
    )

    override fun toString(): String = "GeneratedJsonAdapter(SwapsForSuperSetApiModel)"

    override fun fromJson(reader: JsonReader): SwapsForSuperSetApiModel {
        var supersetId: String? = null
        var name: String? = null
        var media: Map<String, String>? = null
        var availableSwaps: List<SwapsForExerciseApiModel>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> supersetId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("supersetId", "supersetId", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> media = mediaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("media", "media", reader)
                // Errors carry both the property name and the JSON name, so a null content is
                // reported as availableSwaps together with "content".
                3 -> availableSwaps = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("availableSwaps", "content", reader)
            }
        }
        reader.endObject()

        // If any of the four keys is absent, missingProperty is thrown; an empty media map or an
        // empty list is accepted.
        return SwapsForSuperSetApiModel(
            supersetId = supersetId ?: throw Util.missingProperty("supersetId", "supersetId", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            media = media ?: throw Util.missingProperty("media", "media", reader),
            availableSwaps = availableSwaps ?: throw Util.missingProperty("availableSwaps", "content", reader)
        )
    }

    /**
     * Writes the key "content" rather than availableSwaps, so the output reads back through
     * fromJson; a null value throws instead of being written as null.
     */
    override fun toJson(writer: JsonWriter, value: SwapsForSuperSetApiModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("supersetId")
        stringAdapter.toJson(writer, value.supersetId)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("media")
        mediaAdapter.toJson(writer, value.media)
        writer.name("content")
        listAdapter.toJson(writer, value.availableSwaps)
        writer.endObject()
    }
}
