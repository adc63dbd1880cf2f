/*
 * Converts MealApiModel to and from JSON with Moshi, using adapters for its alteTor object and its
 * list of QuariRixApiModel courses, both fetched when the adapter is built. fromJson collects keys
 * in any order, skips unknown ones and throws when either field is null or missing. toJson writes
 * both keys and rejects a null model.
 */
package com.veltelio.uniwell.data.api.models.mealplan

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MealApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MealApiModel>() {
    /**
     * Option indexes 0 and 1 are what selectName returns in fromJson; any other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("alteTor", "courses")

    private val alteTorAdapter: JsonAdapter<AlteTorApiModel> =
        moshi.adapter(AlteTorApiModel::class.java, emptySet(), "alteTor")

    private val coursesAdapter: JsonAdapter<List<QuariRixApiModel>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, QuariRixApiModel::class.java),
            emptySet(), "courses")

    override fun fromJson(reader: JsonReader): MealApiModel {
        var alteTor: AlteTorApiModel? = null
        var courses: List<QuariRixApiModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null alteTor throws rather than falling back to a default.
                0 -> alteTor = alteTorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("alteTor", "alteTor", reader)
                // A JSON null for courses throws instead of becoming an empty list.
                1 -> courses = coursesAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("courses", "courses", reader)
                -1 -> {
                    // Skipping both name and value keeps the reader positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is checked after endObject, so a missing field fails only once the object has
        // been fully consumed.
        return MealApiModel(
            alteTor = alteTor ?: throw Util.missingProperty("alteTor", "alteTor", reader),
            courses = courses ?: throw Util.missingProperty("courses", "courses", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MealApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("alteTor")
        alteTorAdapter.toJson(writer, value.alteTor)
        writer.name("courses")
        coursesAdapter.toJson(writer, value.courses)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(").append("MealApiModel").append(')') }
}
