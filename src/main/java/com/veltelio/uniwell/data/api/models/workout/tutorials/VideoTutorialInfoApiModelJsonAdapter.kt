/*
 * Converts VideoTutorialInfoApiModel to and from a JSON object, one key at a time. fromJson
 * collects values in any order into nullable locals and builds the model only after the object
 * closes. A JSON null or a missing key each raises an error naming the field. toJson writes the
 * four keys in a fixed order, using delegate adapters fetched once from Moshi at construction.
 */
package com.veltelio.uniwell.data.api.models.workout.tutorials

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VideoTutorialInfoApiModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VideoTutorialInfoApiModel>() {

    /**
     * The position of each name here is the index selectName returns, so this list must stay
     * aligned with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "image",
        "name",
        "duration",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "id",
    )

    /**
     * Serves both image and name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "image",
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType,
        emptySet(),
        "duration",
    )

    override fun toString(): String = "GeneratedJsonAdapter(VideoTutorialInfoApiModel)"

    override fun fromJson(reader: JsonReader): VideoTutorialInfoApiModel {
        var id: Int? = null
        var image: String? = null
        var name: String? = null
        var duration: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws at once instead of storing null. A repeated key
                // overwrites the earlier value.
                0 -> id = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> image = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("image", "image", reader)

                2 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)

                3 -> duration = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("duration", "duration", reader)

                -1 -> {
                    // Keys not in options make selectName return -1; the key and its value are
                    // discarded, so extra fields in the payload are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key never seen is still null here and throws. For example,
        // {"id":1,"image":"a","name":"b"} fails on duration.
        return VideoTutorialInfoApiModel(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            image = image ?: throw Util.missingProperty("image", "image", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            duration = duration ?: throw Util.missingProperty("duration", "duration", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: VideoTutorialInfoApiModel?) {
        // A null value is rejected rather than written; wrapping the adapter with nullSafe()
        // handles nullable values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("duration")
        longAdapter.toJson(writer, value.duration)
        writer.endObject()
    }

}
