/*
 * Converts between JSON and WorkoutWarmUpApiModel, mapping JSON keys such as duration, dark and
 * media onto the Kotlin properties durationSec, isDark and workoutAssets. fromJson collects values
 * into nullable locals and tracks in a bitmask whether the defaulted reps key was seen. It then
 * calls either the plain constructor or Kotlin's synthetic default-argument constructor, which is
 * found by reflection and cached. toJson writes all ten keys in a fixed order. Delegate adapters
 * are fetched once from Moshi and shared by properties of the same type.
 */
package com.veltelio.uniwell.data.api.models.workout.workout2.content

import com.veltelio.uniwell.data.api.models.workout.SetUnits
import app.util2.StringKeyMap
import com.veltelio.uniwell.data.api.models.base.CategoryApiModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WorkoutWarmUpApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<WorkoutWarmUpApiModel>() {

    /**
     * Positions in this list are the numbers matched in fromJson's when, so the order must stay in
     * step with those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "calculationId", "duration", "setUnits", "name", "dark",
        "category", "id", "description", "media", "reps",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "calculationId"
    )

    /**
     * Shared by duration, id and reps. The last argument names the property in Moshi's error
     * messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "durationSec"
    )

    private val setUnitsAdapter: JsonAdapter<SetUnits> = moshi.adapter(
        SetUnits::class.java,
        emptySet(),
        "setUnits"
    )

    private val isDarkAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "isDark"
    )

    private val categoryAdapter: JsonAdapter<CategoryApiModel> = moshi.adapter(
        CategoryApiModel::class.java,
        emptySet(),
        "category"
    )

    /**
     * List<String> is written as a parameterized type because the element type would otherwise be
     * lost to erasure.
     */
    private val descriptionAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            String::class.java
        ),
        emptySet(),
        "description"
    )

    /**
     * Declared nullable because media is the one nullable property. Unlike the other properties,
     * its parsed value is never checked for null.
     */
    private val workoutAssetsAdapter: JsonAdapter<StringKeyMap?> = moshi.adapter(
        StringKeyMap::class.java,
        emptySet(),
        "workoutAssets"
    )

    /**
     * Looking up the synthetic constructor uses reflection, so it is done once and reused.
     * Volatile makes a stored constructor visible to other threads. If two threads race, each
     * looks it up and stores an equivalent result.
     */
    @Volatile
    private var constructorCache: Constructor<WorkoutWarmUpApiModel>? = null

    override fun fromJson(reader: JsonReader): WorkoutWarmUpApiModel {
        var calculationId: String? = null
        var durationSec: Int? = null
        var setUnits: SetUnits? = null
        var name: String? = null
        var isDark: Boolean? = null
        var category: CategoryApiModel? = null
        var id: Int? = null
        var description: List<String>? = null
        var workoutAssets: StringKeyMap? = null
        // reps starts at the declared default 0, so it is never null. Whether it came from JSON is
        // tracked by mask0 instead.
        var reps: Int = 0
        // All bits start set, meaning every defaulted parameter still needs its default. Bit 9
        // (value 512) stands for reps, the parameter at index 9.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    calculationId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("calculationId", "calculationId", reader)

                1 ->
                    durationSec = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("durationSec", "duration", reader)

                2 ->
                    setUnits = setUnitsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("setUnits", "setUnits", reader)

                3 ->
                    name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)

                4 ->
                    isDark = isDarkAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isDark", "dark", reader)

                5 ->
                    category = categoryAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("category", "category", reader)

                6 ->
                    id = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)

                7 ->
                    description = descriptionAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("description", "description", reader)

                // A JSON null and a missing media key both leave workoutAssets null, so no error
                // is raised for it.
                8 ->
                    workoutAssets = workoutAssetsAdapter.fromJson(reader)

                9 -> {
                    reps = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("reps", "reps", reader)
                    // Clears bit 9: -1 and -513 gives -513, which marks reps as supplied.
                    mask0 = mask0 and -513
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -513 means "reps" was present; otherwise the synthetic constructor applies its default
        return if (mask0 == -513) {
            // Every defaulted argument is present, so the ordinary constructor is called directly
            // without reflection.
            WorkoutWarmUpApiModel(
                calculationId = calculationId ?: throw Util.missingProperty("calculationId", "calculationId", reader),
                durationSec = durationSec ?: throw Util.missingProperty("durationSec", "duration", reader),
                setUnits = setUnits ?: throw Util.missingProperty("setUnits", "setUnits", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                isDark = isDark ?: throw Util.missingProperty("isDark", "dark", reader),
                category = category ?: throw Util.missingProperty("category", "category", reader),
                id = id ?: throw Util.missingProperty("id", "id", reader),
                description = description ?: throw Util.missingProperty("description", "description", reader),
                workoutAssets = workoutAssets,
                reps = reps
            )
        } else {
            // The parameter list is the ten declared types, then an Int mask and the
            // default-constructor marker. List::class.java stands for List<String> because the JVM
            // signature is erased.
            val localConstructor: Constructor<WorkoutWarmUpApiModel> =
                this.constructorCache ?: WorkoutWarmUpApiModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.java,
                    SetUnits::class.java,
                    String::class.java,
                    Boolean::class.java,
                    CategoryApiModel::class.java,
                    Int::class.java,
                    List::class.java,
                    StringKeyMap::class.java,
                    Int::class.java,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorCache = it }
            // Example: JSON without reps leaves mask0 at -1, so bit 9 is set and the constructor
            // substitutes the default 0 for reps, ignoring the value passed. The trailing null
            // fills the marker slot.
            localConstructor.newInstance(
                calculationId ?: throw Util.missingProperty("calculationId", "calculationId", reader),
                durationSec ?: throw Util.missingProperty("durationSec", "duration", reader),
                setUnits ?: throw Util.missingProperty("setUnits", "setUnits", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                isDark ?: throw Util.missingProperty("isDark", "dark", reader),
                category ?: throw Util.missingProperty("category", "category", reader),
                id ?: throw Util.missingProperty("id", "id", reader),
                description ?: throw Util.missingProperty("description", "description", reader),
                workoutAssets,
                reps,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: WorkoutWarmUpApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        with(writer) {
            beginObject()
            name("calculationId")
            stringAdapter.toJson(writer, value.calculationId)
            name("duration")
            intAdapter.toJson(writer, value.durationSec)
            name("setUnits")
            setUnitsAdapter.toJson(writer, value.setUnits)
            name("name")
            stringAdapter.toJson(writer, value.name)
            name("dark")
            isDarkAdapter.toJson(writer, value.isDark)
            name("category")
            categoryAdapter.toJson(writer, value.category)
            name("id")
            intAdapter.toJson(writer, value.id)
            name("description")
            descriptionAdapter.toJson(writer, value.description)
            name("media")
            workoutAssetsAdapter.toJson(writer, value.workoutAssets)
            name("reps")
            intAdapter.toJson(writer, value.reps)
            endObject()
        }
    }

    override fun toString(): String {
        // 43 is the exact length of the label.
        return buildString(43) {
            append("GeneratedJsonAdapter(WorkoutWarmUpApiModel)")
        }
    }
}
