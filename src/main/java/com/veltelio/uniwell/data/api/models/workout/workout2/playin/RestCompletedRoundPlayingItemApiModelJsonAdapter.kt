/*
 * Maps a rest-after-completed-round playing item to and from a JSON object whose "duration" and
 * "title" keys feed durationSec and name. Parsing collects values per key, ignores unknown keys,
 * and records in a mask whether hasCountdown was given. The mask decides between the plain
 * constructor and a reflectively found default-argument constructor that is kept in a volatile
 * field. Writing emits the same five keys, so both directions agree on the layout.
 */
package com.veltelio.uniwell.data.api.models.workout.workout2.playin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RestCompletedRoundPlayingItemApiModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RestCompletedRoundPlayingItemApiModel>() {

    @Volatile
    private var constructorRef: Constructor<RestCompletedRoundPlayingItemApiModel>? = null

    /**
     * The index of a matched key selects the branch below, so this order and the branch numbers
     * must stay in step.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("duration", "media", "id", "title", "hasCountdown")

    /**
     * Used for both "duration" and "id"; a JSON null for either throws unexpectedNull.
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

    override fun fromJson(reader: JsonReader): RestCompletedRoundPlayingItemApiModel {
        var durationSec: Int? = null
        var media: Map<String, String>? = null
        var id: Int? = null
        var title: String? = null
        var hasCountdown = false
        // -1 sets all bits, meaning every defaultable parameter still uses its default. Bit 4
        // stands for hasCountdown, the fifth constructor argument.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // Null here fails immediately with the JSON key name. A missing key is only
                // detected once the object is closed. A later duplicate replaces an earlier value.
                0 -> durationSec = durationAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("durationSec", "duration", reader)

                // Nullable, so it needs no null check and has no mask bit.
                1 -> media = mediaAdapter.fromJson(reader)
                2 -> id = durationAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                3 -> title = titleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "title", reader)

                4 -> {
                    hasCountdown = hasCountdownAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("hasCountdown", "hasCountdown", reader)
                    // -1 and 0xFFFFFFEF gives 0xFFFFFFEF; bit 4 is now clear, so the parsed
                    // hasCountdown is used.
                    mask = mask and 0xFFFFFFEF.toInt()
                }
            }
        }
        reader.endObject()
        // When hasCountdown was absent, the mask stays -1 and control takes the reflective branch
        // so that the default false applies.
        return if (mask == 0xFFFFFFEF.toInt()) {
            RestCompletedRoundPlayingItemApiModel(
                durationSec = durationSec
                    ?: throw Util.missingProperty("durationSec", "duration", reader),
                media = media,
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = title ?: throw Util.missingProperty("name", "title", reader),
                hasCountdown = hasCountdown,
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<RestCompletedRoundPlayingItemApiModel> =
                this.constructorRef ?: RestCompletedRoundPlayingItemApiModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Map::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                    .also { this.constructorRef = it }

            // The argument order matches the getDeclaredConstructor signature above: the five
            // properties, then the mask, then null for the marker parameter.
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
     * Throws on a null model; wrapping this adapter with nullSafe() makes it write JSON null
     * instead.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: RestCompletedRoundPlayingItemApiModel?,
    ) {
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

    override fun toString(): String = "GeneratedJsonAdapter(RestCompletedRoundPlayingItemApiModel)"
}
