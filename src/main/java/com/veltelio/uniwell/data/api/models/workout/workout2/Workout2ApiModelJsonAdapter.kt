/*
 * Converts Workout2ApiModel to and from a JSON object with Moshi. fromJson reads keys in any
 * order, looks each up in the options table to pick a branch, and hands the value to an adapter
 * fetched from Moshi at construction, so nested calories, content, properties, equipment and
 * program type use whatever adapters Moshi has for those types. Eight fields are required, failing
 * both on an explicit null while reading and on an absent key after the object closes;
 * equipmentItems and programTypeInfo stay null when missing. toJson writes all ten keys in the
 * options order.
 */
package com.veltelio.uniwell.data.api.models.workout.workout2

import com.veltelio.uniwell.data.api.models.common.AmountApiModel
import com.veltelio.uniwell.data.api.models.profile.PropertyApiModel
import com.veltelio.uniwell.data.api.models.workout.exercise.EquipmentApiModel
import com.veltelio.uniwell.data.api.models.workout.program.ProgramTypeInfoApiModel
import com.veltelio.uniwell.data.api.models.workout.workout2.content.WorkoutContentApiModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class Workout2ApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Workout2ApiModel>() {

    /**
     * Position in this list is the branch number in fromJson, so inserting or reordering a key
     * means renumbering the when cases; duration is index 3, workoutType index 9.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "name",
            "media",
            "duration",
            "calories",
            "content",
            "properties",
            "equipmentItems",
            "analyticWorkoutName",
            "workoutType"
        )

    /**
     * Shared by id, name and analyticWorkoutName.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Types.newParameterizedType builds the Map<String, String> type so Moshi returns an adapter
     * for that map type rather than for a raw Map.
     */
    private val mediaAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            String::class.java,
        ), emptySet(), "media")

    /**
     * Int::class.java is the primitive int class, so the JSON value must be a whole number; a
     * value such as 1800 becomes durationSec 1800.
     */
    private val durationAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "durationSec")

    private val caloriesAdapter: JsonAdapter<AmountApiModel> =
        moshi.adapter(AmountApiModel::class.java, emptySet(), "calories")

    private val contentAdapter: JsonAdapter<List<WorkoutContentApiModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                WorkoutContentApiModel::class.java,
            ), emptySet(), "content"
        )

    private val propertiesAdapter: JsonAdapter<List<PropertyApiModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                PropertyApiModel::class.java
            ),
            emptySet(),
            "properties"
        )

    /**
     * Serves a nullable field; what a JSON null turns into is left to the list adapter Moshi
     * returns.
     */
    private val equipmentItemsAdapter: JsonAdapter<List<EquipmentApiModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                EquipmentApiModel::class.java
            ),
            emptySet(),
            "equipmentItems"
        )

    private val programTypeInfoAdapter: JsonAdapter<ProgramTypeInfoApiModel> =
        moshi.adapter(
            ProgramTypeInfoApiModel::class.java,
            emptySet(),
            "programTypeInfo"
        )

    /**
     * Each local starts null, and null after the loop means the key never appeared; a repeated key
     * keeps only its last value.
     */
    override fun fromJson(reader: JsonReader): Workout2ApiModel {
        var id: String? = null
        var name: String? = null
        var media: Map<String, String>? = null
        var durationSec: Int? = null
        var calories: AmountApiModel? = null
        var content: List<WorkoutContentApiModel>? = null
        var properties: List<PropertyApiModel>? = null
        var equipmentItems: List<EquipmentApiModel>? = null
        var workoutAnalyticsName: String? = null
        var programTypeInfo: ProgramTypeInfoApiModel? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // -1 marks a key not in options; selectName leaves that name unconsumed for the skip
            // below.
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // A present-but-null value fails here via unexpectedNull, naming both the
                    // Kotlin property and the JSON key.
                    if (id == null) {
                        throw unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw unexpectedNull("name", "name", reader)
                    }
                }
                2 -> {
                    media = mediaAdapter.fromJson(reader)
                    if (media == null) {
                        throw unexpectedNull("media", "media", reader)
                    }
                }
                3 -> {
                    durationSec = durationAdapter.fromJson(reader)
                    if (durationSec == null) {
                        throw unexpectedNull("durationSec", "duration", reader)
                    }
                }
                4 -> {
                    calories = caloriesAdapter.fromJson(reader)
                    if (calories == null) {
                        throw unexpectedNull("calories", "calories", reader)
                    }
                }
                5 -> {
                    content = contentAdapter.fromJson(reader)
                    if (content == null) {
                        throw unexpectedNull("content", "content", reader)
                    }
                }
                6 -> {
                    properties = propertiesAdapter.fromJson(reader)
                    if (properties == null) {
                        throw unexpectedNull("properties", "properties", reader)
                    }
                }
                7 -> {
                    // No null check: equipmentItems may be null or absent and is passed through as
                    // read.
                    equipmentItems = equipmentItemsAdapter.fromJson(reader)
                }
                8 -> {
                    workoutAnalyticsName = stringAdapter.fromJson(reader)
                    if (workoutAnalyticsName == null) {
                        throw unexpectedNull("workoutAnalyticsName", "analyticWorkoutName", reader)
                    }
                }
                9 -> {
                    // Also unchecked, so a null or missing workoutType yields programTypeInfo
                    // null.
                    programTypeInfo = programTypeInfoAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown keys and their full values are skipped, so extra server fields do
                    // not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Absent required keys are reported in this order, so a body missing both id and duration
        // fails on id first.
        if (id == null)
            throw missingProperty("id", "id", reader)

        if (name == null)
            throw missingProperty("name", "name", reader)

        if (media == null)
            throw missingProperty("media", "media", reader)

        if (durationSec == null)
            throw missingProperty("durationSec", "duration", reader)

        if (calories == null)
            throw missingProperty("calories", "calories", reader)

        if (content == null)
            throw missingProperty("content", "content", reader)

        if (properties == null)
            throw missingProperty("properties", "properties", reader)

        if (workoutAnalyticsName == null)
            throw missingProperty("workoutAnalyticsName", "analyticWorkoutName", reader)

        // equipmentItems and programTypeInfo may be null here; every other argument is non-null by
        // the checks above.
        return Workout2ApiModel(
            id = id,
            name = name,
            media = media,
            durationSec = durationSec,
            calories = calories,
            content = content,
            properties = properties,
            equipmentItems = equipmentItems,
            workoutAnalyticsName = workoutAnalyticsName,
            programTypeInfo = programTypeInfo,
        )
    }

    /**
     * Writing a null workout throws instead of emitting JSON null.
     */
    override fun toJson(writer: JsonWriter, value: Workout2ApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)

        writer.name("name")
        stringAdapter.toJson(writer, value.name)

        writer.name("media")
        mediaAdapter.toJson(writer, value.media)

        writer.name("duration")
        durationAdapter.toJson(writer, value.durationSec)

        writer.name("calories")
        caloriesAdapter.toJson(writer, value.calories)

        writer.name("content")
        contentAdapter.toJson(writer, value.content)

        writer.name("properties")
        propertiesAdapter.toJson(writer, value.properties)

        // The key is always written; for a null equipmentItems the output depends on how the list
        // adapter handles null.
        writer.name("equipmentItems")
        equipmentItemsAdapter.toJson(writer, value.equipmentItems)

        writer.name("analyticWorkoutName")
        stringAdapter.toJson(writer, value.workoutAnalyticsName)

        // Likewise the workoutType key is always written and the nested adapter receives
        // programTypeInfo even when it is null.
        writer.name("workoutType")
        programTypeInfoAdapter.toJson(writer, value.programTypeInfo)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Workout2ApiModel)"
}
