/*
 * Converts ScannedMealApiModel to and from a JSON object with Moshi. fromJson makes one pass over
 * the object's keys, keeps each matched value in a local, and builds the model only after the
 * object closes. toJson writes the five fields in a fixed order. Both methods reuse one string
 * adapter and one int adapter, which are taken from the Moshi instance once at construction.
 */
package com.veltelio.uniwell.feature.scan.meal.ai.data.scan.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ScannedMealApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<ScannedMealApiModel>() {
    /**
     * The position of each name sets the index that selectName returns, from 0 for description to
     * 4 for carbs. Reordering these names means renumbering the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("description", "calories", "fats", "proteins", "carbs")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "description",
    )

    /**
     * This one int adapter is shared by calories, fats, proteins and carbs.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "calories",
    )

    override fun fromJson(reader: JsonReader): ScannedMealApiModel {
        reader.beginObject()

        var description: String? = null
        var calories: Int? = null
        var fats: Int? = null
        var proteins: Int? = null
        var carbs: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An index of -1 means the key is not in the table, so its name and value are
                    // both skipped and extra fields parse without error.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws at once, while a key that never appears is caught
                // only after the loop. If a key repeats, the later value wins.
                0 -> description = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("description", "description", reader)
                1 -> calories = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("calories", "calories", reader)
                2 -> fats = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("fats", "fats", reader)
                3 -> proteins = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("proteins", "proteins", reader)
                4 -> carbs = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("carbs", "carbs", reader)
                else -> {
                }
            }
        }
        reader.endObject()

        // Missing fields are checked in argument order, so {"description":"x","calories":1} fails
        // on fats.
        return ScannedMealApiModel(
            description = description ?: throw Util.missingProperty("description", "description", reader),
            calories = calories ?: throw Util.missingProperty("calories", "calories", reader),
            fats = fats ?: throw Util.missingProperty("fats", "fats", reader),
            proteins = proteins ?: throw Util.missingProperty("proteins", "proteins", reader),
            carbs = carbs ?: throw Util.missingProperty("carbs", "carbs", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: ScannedMealApiModel?) {
        // Null is rejected here, so callers that need null output must wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("description")
        stringAdapter.toJson(writer, value.description)

        writer.name("calories")
        intAdapter.toJson(writer, value.calories)

        writer.name("fats")
        intAdapter.toJson(writer, value.fats)

        writer.name("proteins")
        intAdapter.toJson(writer, value.proteins)

        writer.name("carbs")
        intAdapter.toJson(writer, value.carbs)

        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ScannedMealApiModel").append(')')
    }
}
