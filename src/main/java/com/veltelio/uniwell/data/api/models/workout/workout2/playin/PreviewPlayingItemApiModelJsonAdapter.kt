/*
 * Converts PreviewPlayingItemApiModel to and from JSON with Moshi. fromJson reads the known keys
 * into locals, skips unknown ones, and uses a mask to record whether "dark" was present. When
 * "dark" is missing, construction goes through a cached reflective constructor that applies the
 * default. toJson writes the three keys in order.
 */
package com.veltelio.uniwell.data.api.models.workout.workout2.playin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PreviewPlayingItemApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<PreviewPlayingItemApiModel>() {

    /**
     * selectName returns 0 for duration, 1 for media and 2 for dark, matching the when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("duration", "media", "dark")

    private val durationAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!, emptySet(), "durationSec",
    )

    private val mediaAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(
        Types.newParameterizedType(MutableMap::class.java, String::class.java, String::class.java), emptySet(), "media",
    )

    private val isDarkAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!, emptySet(), "isDark",
    )

    @Volatile
    private var constructorRef: Constructor<PreviewPlayingItemApiModel>? = null

    override fun fromJson(reader: JsonReader): PreviewPlayingItemApiModel {
        reader.beginObject()
        var durationSec: Int? = null
        var media: Map<String, String>? = null
        // Starts at the model default of false, so isDark is never null when passed on.
        var isDark: Boolean? = false
        // dark is the third constructor parameter, so it owns bit 2 (value 4) of this mask.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    durationSec = durationAdapter.fromJson(reader)
                    if (durationSec == null) {
                        throw Util.unexpectedNull("durationSec", "duration", reader)
                    }
                }

                1 -> media = mediaAdapter.fromJson(reader)

                2 -> {
                    isDark = isDarkAdapter.fromJson(reader)
                    if (isDark == null) {
                        throw Util.unexpectedNull("isDark", "dark", reader)
                    }
                    // -1 with 4 cleared is 0xfffffffb, which marks dark as supplied.
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // This matches only when "dark" was read. A missing "duration" still throws
        // missingProperty in either branch.
        return if (mask == 0xfffffffb.toInt()) {
            PreviewPlayingItemApiModel(
                durationSec = durationSec ?: throw Util.missingProperty("durationSec", "duration", reader),
                media = media,
                isDark = isDark!!,
            )
        } else {
            // Missing "dark": the synthetic defaults constructor fills it in according to the mask.
            val localConstructor = constructorRef ?: PreviewPlayingItemApiModel::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType, Map::class.java, Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
            // Arguments follow the constructor's shape: duration, media and isDark, then the mask
            // with bit 2 set so that the default false is used, then a null marker.
            localConstructor.newInstance(
                durationSec ?: throw Util.missingProperty("durationSec", "duration", reader),
                media,
                isDark,
                mask,
                null
            )
        }
    }

    /**
     * Writes duration, media and dark in that order, using their JSON names.
     */
    override fun toJson(writer: JsonWriter, value_: PreviewPlayingItemApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("duration")
        durationAdapter.toJson(writer, value_.durationSec)
        writer.name("media")
        mediaAdapter.toJson(writer, value_.media)
        writer.name("dark")
        isDarkAdapter.toJson(writer, value_.isDark)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PreviewPlayingItemApiModel)"
}
