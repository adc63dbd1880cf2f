/*
 * Converts SwapsForExerciseApiModel to and from a JSON object with Moshi, reading seven known keys
 * and skipping any others. fromJson collects each value into a local and rejects explicit nulls.
 * It then builds the model through its primary constructor, or, when repeatsAmount or setsAmount
 * was absent, through a reflective constructor that fills those defaults from a bit mask. The
 * child adapters for strings, ints, SetUnits and the media map are fetched from the Moshi instance
 * once, when the adapter is constructed, and are reused on every call. The defaults constructor is
 * looked up once and then cached in a volatile field shared by all calls.
 */
package com.veltelio.uniwell.data.api.models.workout.swap

import com.veltelio.uniwell.data.api.models.workout.SetUnits
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SwapsForExerciseApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SwapsForExerciseApiModel>() {

    /**
     * The position of each name here is the index selectName returns, so this list must stay in
     * step with the numbered branches of the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "exerciseId",
        "duration",
        "name",
        "repeatsAmount",
        "setUnits",
        "setsAmount",
        "media"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "exerciseId")
    /**
     * One primitive int adapter serves duration, repeatsAmount and setsAmount, just as
     * stringAdapter serves both exerciseId and name.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "duration")
    private val setUnitsAdapter: JsonAdapter<SetUnits> = moshi.adapter(SetUnits::class.java, emptySet(), "setUnits")
    private val mediaAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(
        Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
        emptySet(),
        "media"
    )

    override fun toString(): String = "GeneratedJsonAdapter(SwapsForExerciseApiModel)"

    override fun fromJson(reader: JsonReader): SwapsForExerciseApiModel {
        var exerciseId: String? = null
        var duration: Int? = null
        var name: String? = null
        // The two defaulted properties start at 0 instead of null because their presence is
        // tracked by the mask, not by nullness.
        var repeatsAmount: Int = 0
        var setUnits: SetUnits? = null
        var setsAmount: Int = 0
        var media: Map<String, String>? = null

        // Bits cleared here mark defaulted properties that were present in the JSON
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped along with their values; a repeated known key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws unexpectedNull here, while a key that never appears
                // is reported later as missingProperty.
                0 -> exerciseId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("exerciseId", "exerciseId", reader)
                1 -> duration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration", "duration", reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                3 -> {
                    repeatsAmount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("repeatsAmount", "repeatsAmount", reader)
                    // Clears bit 3 to record that repeatsAmount was read; setsAmount below clears
                    // bit 5 in the same way.
                    mask = mask and 0xFFFFFFF7.toInt()
                }
                4 -> setUnits = setUnitsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("setUnits", "setUnits", reader)
                5 -> {
                    setsAmount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("setsAmount", "setsAmount", reader)
                    mask = mask and 0xFFFFFFDF.toInt()
                }
                6 -> media = mediaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("media", "media", reader)
            }
        }
        reader.endObject()

        // 0xFFFFFFD7 is -1 with bits 3 and 5 cleared, so it means both defaulted properties were
        // read. For example, if only setsAmount arrived, mask is 0xFFFFFFDF and bit 3 is still
        // set. The else branch then runs, so the model's own default for repeatsAmount is used
        // instead of the placeholder 0.
        return if (mask == 0xFFFFFFD7.toInt()) {
            SwapsForExerciseApiModel(
                exerciseId = exerciseId ?: throw Util.missingProperty("exerciseId", "exerciseId", reader),
                duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                repeatsAmount = repeatsAmount,
                setUnits = setUnits ?: throw Util.missingProperty("setUnits", "setUnits", reader),
                setsAmount = setsAmount,
                media = media ?: throw Util.missingProperty("media", "media", reader)
            )
        } else {
            // The parameter list is the seven properties, then an int defaults mask, then the
            // marker type, matching Kotlin's default-arguments constructor. The lookup happens on
            // the first read that lacks a defaulted key, and the result is reused afterwards.
            val constructor = constructorRef ?: SwapsForExerciseApiModel::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                SetUnits::class.java,
                Int::class.javaPrimitiveType,
                Map::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                constructorRef = it
            }

            // mask is passed unchanged, so each bit still set tells the constructor to substitute
            // that parameter's default; the trailing null fills the marker slot.
            constructor.newInstance(
                exerciseId ?: throw Util.missingProperty("exerciseId", "exerciseId", reader),
                duration ?: throw Util.missingProperty("duration", "duration", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                repeatsAmount,
                setUnits ?: throw Util.missingProperty("setUnits", "setUnits", reader),
                setsAmount,
                media ?: throw Util.missingProperty("media", "media", reader),
                mask,
                null
            )
        }
    }

    /**
     * Volatile so that a constructor stored by one thread is visible to others; if two threads
     * race, each looks up the constructor and the later write replaces the earlier one.
     */
    @Volatile
    private var constructorRef: Constructor<SwapsForExerciseApiModel>? = null

    override fun toJson(writer: JsonWriter, value: SwapsForExerciseApiModel?) {
        // A null model is never written as JSON null; callers must wrap this adapter with nullSafe
        // to allow it.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // All seven keys are written on every call, in the same order as options, including the
        // defaulted ints.
        writer.beginObject()
        writer.name("exerciseId")
        stringAdapter.toJson(writer, value.exerciseId)
        writer.name("duration")
        intAdapter.toJson(writer, value.duration)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("repeatsAmount")
        intAdapter.toJson(writer, value.repeatsAmount)
        writer.name("setUnits")
        setUnitsAdapter.toJson(writer, value.setUnits)
        writer.name("setsAmount")
        intAdapter.toJson(writer, value.setsAmount)
        writer.name("media")
        mediaAdapter.toJson(writer, value.media)
        writer.endObject()
    }
}
