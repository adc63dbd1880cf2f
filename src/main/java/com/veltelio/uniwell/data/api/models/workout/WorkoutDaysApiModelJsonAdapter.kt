/*
 * Converts WorkoutDaysApiModel to and from a JSON object with the keys days and categories. Both
 * list adapters are fetched from Moshi once, at construction. fromJson collects each list in any
 * key order and checks that both were present. toJson always writes days first, then categories.
 */
package com.veltelio.uniwell.data.api.models.workout

import com.veltelio.uniwell.data.api.models.base.CategoryApiModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused")
internal class WorkoutDaysApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<WorkoutDaysApiModel>() {

    /**
     * Option indices are 0 for days and 1 for categories, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("days", "categories")

    private val daysAdapter: JsonAdapter<List<DayWorkoutApiModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DayWorkoutApiModel::class.java),
            emptySet(), "days")

    private val categoriesAdapter: JsonAdapter<List<CategoryApiModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CategoryApiModel::class.java),
            emptySet(), "categories")

    override fun fromJson(reader: JsonReader): WorkoutDaysApiModel {
        var days: List<DayWorkoutApiModel>? = null
        var categories: List<CategoryApiModel>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may come in any order; for {"categories":[],"days":[]} the categories branch
            // runs first and the result is the same. A key outside the options returns -1, and its
            // name and value are skipped.
            when (reader.selectName(options)) {
                0 -> days = daysAdapter.fromJson(reader) ?: throw Util.unexpectedNull("days",
                    "days",
                    reader)
                1 -> categories = categoriesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categories",
                    "categories",
                    reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If either list is missing, a JsonDataException naming it is thrown; an empty array is
        // accepted as an empty list.
        return WorkoutDaysApiModel(
            days = days ?: throw Util.missingProperty("days", "days", reader),
            categories = categories ?: throw Util.missingProperty(
                "categories",
                "categories",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: WorkoutDaysApiModel?) {
        // Null input is rejected; callers that need null output must wrap the adapter with
        // nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("days")
        daysAdapter.toJson(writer, value.days)
        writer.name("categories")
        categoriesAdapter.toJson(writer, value.categories)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(WorkoutDaysApiModel)"
}
