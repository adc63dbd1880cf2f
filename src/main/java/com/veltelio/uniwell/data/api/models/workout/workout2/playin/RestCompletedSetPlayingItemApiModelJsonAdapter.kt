/*
 * Converts RestCompletedSetPlayingItemApiModel to and from a JSON object with the keys duration,
 * media, id, title and hasCountdown. toJson writes all five keys in that fixed order through
 * adapters taken from Moshi when the adapter is built. fromJson accepts the keys in any order.
 * When hasCountdown is present it builds the model directly. Otherwise it uses Kotlin's defaults
 * constructor, which it finds by reflection and caches in a volatile field.
 */
package com.veltelio.uniwell.data.api.models.workout.workout2.playin

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RestCompletedSetPlayingItemApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<RestCompletedSetPlayingItemApiModel>() {
    /**
     * The index order here drives the when in fromJson: 0 is duration, 1 media, 2 id, 3 title and
     * 4 hasCountdown. The JSON key title feeds the name property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf("duration", "media", "id", "title", "hasCountdown"))
    /**
     * Both Int properties share this adapter, so it reads and writes id as well as duration.
     */
    private val durationSecAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "durationSec")
    /**
     * Media is the only field where a JSON null is accepted, because fromJson stores this
     * adapter's result without a null check.
     */
    private val mediaAdapter: JsonAdapter<Map<String, String>?> = moshi.adapter(Types.newParameterizedType(MutableMap::class.javaObjectType, String::class.java, String::class.java), emptySet(), "media")
    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    private val hasCountdownAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "hasCountdown")
    @Volatile
    private var cachedConstructor: Constructor<RestCompletedSetPlayingItemApiModel>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(RestCompletedSetPlayingItemApiModel)"
    }

    override fun toJson(writer: JsonWriter, value_: RestCompletedSetPlayingItemApiModel?) {
        val restCompletedSetPlayingItemApiModel: RestCompletedSetPlayingItemApiModel? = value_
        if (restCompletedSetPlayingItemApiModel == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("duration")
        durationSecAdapter.toJson(writer, restCompletedSetPlayingItemApiModel.durationSec)
        writer.name("media")
        mediaAdapter.toJson(writer, restCompletedSetPlayingItemApiModel.media)
        writer.name("id")
        // Writes the id value, then the "title" name
        durationSecAdapter.toJson(writer, restCompletedSetPlayingItemApiModel.id); writer.name("title")
        nameAdapter.toJson(writer, restCompletedSetPlayingItemApiModel.name)
        writer.name("hasCountdown")
        hasCountdownAdapter.toJson(writer, restCompletedSetPlayingItemApiModel.hasCountdown)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): RestCompletedSetPlayingItemApiModel {
        reader.beginObject()
        // This bit mask goes to the defaults constructor, where a set bit means that parameter
        // takes its default. -1 sets every bit. -17 is -1 with bit 4 (value 16) cleared, and bit 4
        // is hasCountdown's position in the parameter list.
        var mask = -1
        var durationSec: Int? = null
        var media: Map<String, String>? = null
        var id: Int? = null
        var title: String? = null
        // False is only a placeholder. When the key is absent, the defaults constructor ignores
        // this value because bit 4 of mask stays set.
        var hasCountdown: Boolean? = false
        while (true) {
            val idName = "id"
            if (!reader.hasNext()) {
                break
            }
            // A repeated key overwrites the earlier value. An explicit JSON null for a required
            // field throws unexpectedNull here, while an absent field is reported later as
            // missingProperty.
            when (reader.selectName(options)) {
                0 -> {
                    durationSec = this.durationSecAdapter.fromJson(reader)
                    if (durationSec == null) {
                        throw Util.unexpectedNull("durationSec", "duration", reader)
                    }
                }
                1 -> media = this.mediaAdapter.fromJson(reader)
                2 -> {
                    id = this.durationSecAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull(idName, idName, reader)
                    }
                }
                3 -> {
                    title = this.nameAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("name", "title", reader)
                    }
                }
                4 -> {
                    hasCountdown = this.hasCountdownAdapter.fromJson(reader)
                    if (hasCountdown == null) {
                        throw Util.unexpectedNull("hasCountdown", "hasCountdown", reader)
                    }
                    // hasCountdown was present, so its default value is not needed
                    mask = -17
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"duration":30,"id":2,"title":"Rest","hasCountdown":true} leaves mask at -17
        // and takes this plain constructor path. Dropping hasCountdown keeps mask at -1 and sends
        // parsing to the else branch.
        if (mask == -17) {
            if (durationSec == null) {
                throw Util.missingProperty("durationSec", "duration", reader)
            } else if (id == null) {
                throw Util.missingProperty("id", "id", reader)
            } else if (title != null) {
                return RestCompletedSetPlayingItemApiModel(durationSec, media, id, title, hasCountdown!!)
            } else {
                throw Util.missingProperty("name", "title", reader)
            }
        } else {
            // hasCountdown was missing: use the synthetic constructor that fills in defaults from the mask
            val parameterTypes = arrayOf<Class<*>?>(Integer::class.javaPrimitiveType, MutableMap::class.java, Integer::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType, Integer::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            var constructor = this.cachedConstructor
            if (constructor == null) {
                // This lookup runs before the required-field checks below, so an input that then
                // fails for a missing field still caches the constructor.
                constructor = RestCompletedSetPlayingItemApiModel::class.java.getDeclaredConstructor(*parameterTypes).also { this.cachedConstructor = it }
            }
            if (durationSec == null) {
                throw Util.missingProperty("durationSec", "duration", reader)
            } else if (id == null) {
                throw Util.missingProperty("id", "id", reader)
            } else if (title != null) {
                // The trailing null fills the DefaultConstructorMarker slot, which exists only to
                // give this synthetic constructor its own signature.
                return constructor.newInstance(durationSec, media, id, title, hasCountdown, mask, null)
            } else {
                throw Util.missingProperty("name", "title", reader)
            }
        }
    }
}
