/*
 * Turns a rest-between-round playing item into a five-key JSON object and back, mapping "duration"
 * to durationSec and "title" to name. fromJson gathers each known key into a local and skips every
 * other key. It then checks that the required values arrived and builds the model, either directly
 * or through Kotlin's default-argument constructor, which it finds by reflection and caches.
 * toJson writes the same five keys in a fixed order, so output read back through fromJson yields
 * the same shape.
 */
package com.veltelio.uniwell.data.api.models.workout.workout2.playin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RestBetweenRoundExercisePlayingItemApiModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RestBetweenRoundExercisePlayingItemApiModel>() {

    @Volatile
    private var constructorRef: Constructor<RestBetweenRoundExercisePlayingItemApiModel>? = null

    /**
     * The position of a name in this list is the index that selectName returns below, so
     * reordering these names changes which branch handles each key. "type" is not in the list, so
     * a "type" key falls into the skip branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("duration", "media", "id", "title", "hasCountdown")

    /**
     * Reused for both "duration" and "id", because both are non-null Int values.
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

    override fun fromJson(reader: JsonReader): RestBetweenRoundExercisePlayingItemApiModel {
        var durationSec: Int? = null
        var media: Map<String, String>? = null
        var id: Int? = null
        var name: String? = null
        var hasCountdown = false
        // Each set bit tells the default-argument constructor to use that parameter's default.
        // Starting at -1 sets every bit, and bit 4 (the fifth parameter, hasCountdown) is the one
        // cleared below.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null throws at once, but a key that never appears is reported only after
                // the object ends. If a key repeats, the last value wins.
                0 -> durationSec = durationAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("durationSec", "duration", reader)

                // Media is nullable, so both an explicit null and an absent key leave it null.
                1 -> media = mediaAdapter.fromJson(reader)
                2 -> id = durationAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                3 -> name = titleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "title", reader)

                4 -> {
                    hasCountdown = hasCountdownAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("hasCountdown", "hasCountdown", reader)
                    // Clears bit 4: -1 (0xFFFFFFFF) and 0xFFFFFFEF gives 0xFFFFFFEF, which marks
                    // hasCountdown as supplied.
                    mask = mask and 0xFFFFFFEF.toInt()
                }
            }
        }
        reader.endObject()
        // Equality means hasCountdown was present, so the plain constructor can take the parsed
        // value. Otherwise the reflective path lets the constructor's default for hasCountdown
        // apply.
        return if (mask == 0xFFFFFFEF.toInt()) {
            RestBetweenRoundExercisePlayingItemApiModel(
                durationSec = durationSec ?: throw Util.missingProperty("durationSec", "duration", reader),
                media = media,
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "title", reader),
                hasCountdown = hasCountdown,
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<RestBetweenRoundExercisePlayingItemApiModel> =
                this.constructorRef ?: RestBetweenRoundExercisePlayingItemApiModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Map::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                    .also { this.constructorRef = it }

            // The trailing mask and the null marker are the extra arguments the synthetic
            // constructor needs. The hasCountdown passed here is ignored, because its bit is still
            // set.
            localConstructor.newInstance(
                durationSec ?: throw Util.missingProperty("durationSec", "duration", reader),
                media,
                id ?: throw Util.missingProperty("id", "id", reader),
                name ?: throw Util.missingProperty("name", "title", reader),
                hasCountdown,
                mask,
                null,
            )
        }
    }

    /**
     * A null value throws instead of writing JSON null, so callers that need nulls must wrap the
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: RestBetweenRoundExercisePlayingItemApiModel?) {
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

    override fun toString(): String = "GeneratedJsonAdapter(RestBetweenRoundExercisePlayingItemApiModel)"
}
