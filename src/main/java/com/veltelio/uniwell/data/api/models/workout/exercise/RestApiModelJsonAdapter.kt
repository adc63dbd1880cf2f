/*
 * Converts RestApiModel to and from JSON with Moshi, and all five fields are required. fromJson
 * routes each known key to its adapter, skips unknown keys, and throws if any field is null or
 * missing, while toJson writes the five keys in declaration order. The type field goes through
 * whatever adapter Moshi holds for RestType, and the option order must stay aligned with the when
 * branch numbers.
 */
package com.veltelio.uniwell.data.api.models.workout.exercise

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused")
internal class RestApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<RestApiModel>() {

    /**
     * Positions match the when branches: id 0, type 1, name 2, duration 3, media 4.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "type", "name", "duration", "media")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val restTypeAdapter: JsonAdapter<RestApiModel.RestType> =
        moshi.adapter(RestApiModel.RestType::class.java, emptySet(), "type")

    /**
     * Int::class.java is the primitive int type, so the reader must find an integral number: 45
     * passes, while 45.5 throws.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "duration")

    /**
     * media must be a String-to-String map. An empty object {} is accepted as an empty map, and
     * only null or absence fails.
     */
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            String::class.java), emptySet(), "media")

    override fun fromJson(reader: JsonReader): RestApiModel {
        var id: String? = null
        var type: RestApiModel.RestType? = null
        var name: String? = null
        var duration: Int? = null
        var media: Map<String, String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> type = restTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                    reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                    reader)
                3 -> duration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration",
                    "duration", reader)
                4 -> media = mapOfStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("media",
                    "media", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // An object lacking only media reaches this point with media null and throws a
        // missing-property error for it.
        reader.endObject()
        return RestApiModel(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
            media = media ?: throw Util.missingProperty("media", "media", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RestApiModel?) {
        // Null input throws here; wrap the adapter with nullSafe() to write a null RestApiModel.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("type")
        restTypeAdapter.toJson(writer, value.type)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("duration")
        intAdapter.toJson(writer, value.duration)
        writer.name("media")
        mapOfStringStringAdapter.toJson(writer, value.media)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RestApiModel)"
}
