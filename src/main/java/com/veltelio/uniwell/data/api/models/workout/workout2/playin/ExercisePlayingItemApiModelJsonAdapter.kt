/*
 * Converts ExercisePlayingItemApiModel to and from a JSON object with Moshi. fromJson reads the
 * object's keys in one pass, matching each one to an index in options, decoding it with the
 * adapter for its type and holding it in a nullable local. A bit mask records whether "reps" was
 * seen. Once the object closes, fromJson calls the ordinary constructor, or a cached reflective
 * constructor that applies the default when "reps" was absent. toJson writes the same keys back
 * using one shared Int adapter.
 */
package com.veltelio.uniwell.data.api.models.workout.workout2.playin

import com.veltelio.uniwell.data.api.models.workout.SetUnits
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.veltelio.uniwell.data.api.models.base.CategoryApiModel
import java.lang.reflect.Constructor

class ExercisePlayingItemApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<ExercisePlayingItemApiModel>() {

    /**
     * Indexes here are what selectName returns, so this order must match the when branches in
     * fromJson: 0 is duration and 8 is reps.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("duration", "media", "setUnits", "name", "dark", "category", "id", "description", "reps")

    /**
     * This Int adapter also decodes and encodes id and reps, not only duration.
     */
    private val durationAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!, emptySet(), "durationSec",
    )

    /**
     * The Map and List types are built with Types so that each adapter keeps its String type
     * arguments.
     */
    private val mediaAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(
        Types.newParameterizedType(MutableMap::class.java, String::class.java, String::class.java), emptySet(), "media",
    )

    private val setUnitsAdapter: JsonAdapter<SetUnits> = moshi.adapter(
        SetUnits::class.java, emptySet(), "setUnits",
    )

    private val nameAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "name",
    )

    private val isDarkAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!, emptySet(), "isDark",
    )

    private val categoryAdapter: JsonAdapter<CategoryApiModel> = moshi.adapter(
        CategoryApiModel::class.java, emptySet(), "category",
    )

    private val descriptionAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(MutableList::class.java, String::class.java), emptySet(), "description",
    )

    @Volatile
    private var constructorRef: Constructor<ExercisePlayingItemApiModel>? = null

    /**
     * Throws when any required key is absent or explicitly null. Media may be absent or null and
     * then stays null. A repeated key overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): ExercisePlayingItemApiModel {
        reader.beginObject()
        var durationSec: Int? = null
        var media: Map<String, String>? = null
        var setUnits: SetUnits? = null
        var name: String? = null
        var isDark: Boolean? = null
        var category: CategoryApiModel? = null
        var id: Int? = null
        var description: List<String>? = null
        // reps starts at its model default of 0 rather than null, so it is never null when passed
        // to either constructor.
        var reps: Int? = 0
        // All 32 bits set means no defaulted parameter has been supplied yet. reps is the ninth
        // constructor parameter, so it owns bit 8.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    durationSec = durationAdapter.fromJson(reader)
                    if (durationSec == null) {
                        // unexpectedNull covers a key that is present with a JSON null value; a
                        // missing key is caught later by missingProperty.
                        throw Util.unexpectedNull("durationSec", "duration", reader)
                    }
                }

                // There is no null check because media is nullable in the model.
                1 -> media = mediaAdapter.fromJson(reader)

                2 -> {
                    setUnits = setUnitsAdapter.fromJson(reader)
                    if (setUnits == null) {
                        throw Util.unexpectedNull("setUnits", "setUnits", reader)
                    }
                }

                3 -> {
                    name = nameAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }

                4 -> {
                    isDark = isDarkAdapter.fromJson(reader)
                    if (isDark == null) {
                        throw Util.unexpectedNull("isDark", "dark", reader)
                    }
                }

                5 -> {
                    category = categoryAdapter.fromJson(reader)
                    if (category == null) {
                        throw Util.unexpectedNull("category", "category", reader)
                    }
                }

                6 -> {
                    id = durationAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                7 -> {
                    description = descriptionAdapter.fromJson(reader)
                    if (description == null) {
                        throw Util.unexpectedNull("description", "description", reader)
                    }
                }

                8 -> {
                    reps = durationAdapter.fromJson(reader)
                    if (reps == null) {
                        throw Util.unexpectedNull("reps", "reps", reader)
                    }
                    // Clears bit 8 (value 256): -1 is 0xffffffff, and removing 256 gives
                    // 0xfffffeff, which marks reps as supplied.
                    mask = mask and 0xfffffeff.toInt()
                }
            }
        }
        reader.endObject()
        // This holds only when reps was read, so every argument is explicit and the normal
        // constructor is enough. Otherwise mask stays -1 with bit 8 still set.
        return if (mask == 0xfffffeff.toInt()) {
            ExercisePlayingItemApiModel(
                durationSec = durationSec ?: throw Util.missingProperty("durationSec", "duration", reader),
                media = media,
                setUnits = setUnits ?: throw Util.missingProperty("setUnits", "setUnits", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                isDark = isDark ?: throw Util.missingProperty("isDark", "dark", reader),
                category = category ?: throw Util.missingProperty("category", "category", reader),
                id = id ?: throw Util.missingProperty("id", "id", reader),
                description = description ?: throw Util.missingProperty("description", "description", reader),
                reps = reps!!,
            )
        } else {
            // Missing "reps": the synthetic defaults constructor fills it in according to the mask.
            val localConstructor = constructorRef ?: ExercisePlayingItemApiModel::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType, Map::class.java, SetUnits::class.java, String::class.java,
                Boolean::class.javaPrimitiveType, CategoryApiModel::class.java, Int::class.javaPrimitiveType,
                List::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
            // The last two arguments are the mask and a null marker. Bit 8 of the mask is set, so
            // the constructor ignores the reps passed in and uses the default 0.
            localConstructor.newInstance(
                durationSec ?: throw Util.missingProperty("durationSec", "duration", reader),
                media,
                setUnits ?: throw Util.missingProperty("setUnits", "setUnits", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                isDark ?: throw Util.missingProperty("isDark", "dark", reader),
                category ?: throw Util.missingProperty("category", "category", reader),
                id ?: throw Util.missingProperty("id", "id", reader),
                description ?: throw Util.missingProperty("description", "description", reader),
                reps,
                mask,
                null
            )
        }
    }

    /**
     * Keys are written in the same order as options, using the JSON names rather than the Kotlin
     * ones; for example, isDark is written as "dark".
     */
    override fun toJson(writer: JsonWriter, value_: ExercisePlayingItemApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("duration")
        durationAdapter.toJson(writer, value_.durationSec)
        writer.name("media")
        mediaAdapter.toJson(writer, value_.media)
        writer.name("setUnits")
        setUnitsAdapter.toJson(writer, value_.setUnits)
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("dark")
        isDarkAdapter.toJson(writer, value_.isDark)
        writer.name("category")
        categoryAdapter.toJson(writer, value_.category)
        writer.name("id")
        durationAdapter.toJson(writer, value_.id)
        writer.name("description")
        descriptionAdapter.toJson(writer, value_.description)
        writer.name("reps")
        durationAdapter.toJson(writer, value_.reps)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ExercisePlayingItemApiModel)"
}
