/*
 * Converts a rest-between-sets playing item to a JSON object with the keys duration, media, id,
 * title and hasCountdown, and back. fromJson fills locals from the recognised keys and tracks in a
 * bit mask whether the one optional key appeared. It then calls either the normal constructor or a
 * cached reflective default-argument constructor. toJson emits all five keys in a fixed order and
 * never writes "type", which the model class fixes itself.
 */
package com.veltelio.uniwell.data.api.models.workout.workout2.playin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RestBetweenSetsPlayingItemApiModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RestBetweenSetsPlayingItemApiModel>() {

    /**
     * Filled lazily on the first parse that lacks hasCountdown. A race between threads only
     * repeats the lookup; it stores the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<RestBetweenSetsPlayingItemApiModel>? = null

    /**
     * selectName returns the index of the matched name, and the when branches below depend on this
     * exact order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("duration", "media", "id", "title", "hasCountdown")

    /**
     * Shared by the "duration" and "id" branches, since both are non-null Int values.
     */
    private val durationAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "durationSec",
    )

    private val mediaAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "media")

    private val titleAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "name",
    )

    private val hasCountdownAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "hasCountdown")

    override fun fromJson(reader: JsonReader): RestBetweenSetsPlayingItemApiModel {
        var durationSec: Int? = null
        var media: Map<String, String>? = null
        var id: Int? = null
        var title: String? = null
        var hasCountdown = false
        // Bit i set means "use the default for constructor parameter i". Only hasCountdown has a
        // default in RestBetweenSetsPlayingItemApiModel, so bit 4 is the only bit the synthetic
        // constructor consults.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit null fails here; an absent key is caught after endObject instead.
                // Duplicate keys overwrite, so the last occurrence wins.
                0 -> durationSec = durationAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("durationSec", "duration", reader)

                // Stays null when the value is null or the key is missing.
                1 -> media = mediaAdapter.fromJson(reader)
                2 -> id = durationAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                3 -> title = titleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "title", reader)

                4 -> {
                    hasCountdown = hasCountdownAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("hasCountdown", "hasCountdown", reader)
                    // Clearing bit 16 turns the mask from -1 into 0xFFFFFFEF, which is exactly the
                    // value the return checks for.
                    mask = mask and 0xFFFFFFEF.toInt()
                }
            }
        }
        reader.endObject()
        // A match means every defaultable argument was parsed, so there is no need for reflection.
        return if (mask == 0xFFFFFFEF.toInt()) {
            RestBetweenSetsPlayingItemApiModel(
                durationSec = durationSec ?: throw Util.missingProperty("durationSec", "duration", reader),
                media = media,
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = title ?: throw Util.missingProperty("name", "title", reader),
                hasCountdown = hasCountdown,
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<RestBetweenSetsPlayingItemApiModel> =
                this.constructorRef ?: RestBetweenSetsPlayingItemApiModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Map::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                    .also { this.constructorRef = it }

            // Each missing required value still throws missingProperty before construction. mask
            // and the null marker fill the two synthetic parameters, and the default replaces the
            // false passed for hasCountdown.
            localConstructor.newInstance(
                durationSec ?: throw Util.missingProperty("durationSec", "duration", reader),
                media,
                id ?: throw Util.missingProperty("id", "id", reader),
                title ?: throw Util.missingProperty("name", "title", reader),
                hasCountdown,
                mask,
                null,
            )
        }
    }

    /**
     * Rejects null rather than writing JSON null; wrap this adapter with nullSafe() to allow
     * nulls.
     */
    override fun toJson(writer: JsonWriter, value_: RestBetweenSetsPlayingItemApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("duration")
        durationAdapter.toJson(writer, value_.durationSec)
        writer.name("media")
        mediaAdapter.toJson(writer, value_.media)
        writer.name("id")
        durationAdapter.toJson(writer, value_.id)
        writer.name("title")
        titleAdapter.toJson(writer, value_.name)
        writer.name("hasCountdown")
        hasCountdownAdapter.toJson(writer, value_.hasCountdown)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RestBetweenSetsPlayingItemApiModel)"
}
