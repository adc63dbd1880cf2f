/*
 * Converts CourseApiModel to and from JSON with eight keys. fromJson reads keys in any order into
 * nullable locals and skips unknown names. After the object ends, it requires every key except
 * reminder. It throws on a JSON null for any key other than reminder. toJson writes all eight keys
 * in one fixed order, mapping courseId back to mealId. Nested categories, assets and reminders go
 * through adapters fetched once from the given Moshi instance and reused on every call.
 */
package com.veltelio.uniwell.data.api.models.mealplan

import com.veltelio.uniwell.data.api.models.base.CategoryApiModel
import com.veltelio.uniwell.data.api.models.common.AssetApiModel
import com.veltelio.uniwell.data.api.models.reminders.CourseReminderApiModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CourseApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CourseApiModel>() {
    /**
     * Position in this list is the index that selectName returns, and the when branches in
     * fromJson depend on that exact order: 0 is id and 7 is isTracked.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "mealId", "name", "subName", "swappableCategories", "assets",
            "reminder",
            "isTracked"
        )
    /**
     * Shared by id, mealId, name and subName; the "id" label only names the adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val categoriesAdapter: JsonAdapter<List<CategoryApiModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CategoryApiModel::class.java
            ), emptySet(), "swappableCategories"
        )

    private val assetsAdapter: JsonAdapter<Map<String, AssetApiModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java, String::class.java,
                AssetApiModel::class.java
            ), emptySet(), "assets"
        )

    private val reminderAdapter: JsonAdapter<CourseReminderApiModel> =
        moshi.adapter(
            CourseReminderApiModel::class.java,
            emptySet(), "reminder"
        )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isTracked")

    override fun fromJson(reader: JsonReader): CourseApiModel {
        var id: String? = null
        var courseId: String? = null
        var name: String? = null
        var subName: String? = null
        var swappableCategories: List<CategoryApiModel>? = null
        var assets: Map<String, AssetApiModel>? = null
        var reminder: CourseReminderApiModel? = null
        var isTracked: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may come in any order, so {"isTracked":true,"id":"a",...} sets isTracked from
            // index 7 before id from index 0; a key appearing twice keeps its last value.
            when (reader.selectName(options)) {
                0 -> id =
                    stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("id", "id", reader)
                // Errors name both the Kotlin property and the JSON key, so a null mealId is
                // reported as courseId with mealId.
                1 -> courseId = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("courseId", "mealId", reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("name", "name", reader)
                3 ->
                    subName = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("subName", "subName", reader)
                4 ->
                    swappableCategories = categoriesAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull(
                        "swappableCategories",
                        "swappableCategories", reader
                    )
                5 -> assets = assetsAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("assets", "assets", reader)
                // Unlike the other branches, this one stores whatever the adapter returns without
                // a null check, so reminder may be left null here.
                6 -> reminder = reminderAdapter.fromJson(reader)
                7 -> isTracked = booleanAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("isTracked", "isTracked", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // reminder is passed through as is, so a missing reminder key leaves it null instead of
        // throwing as the other seven fields do.
        return CourseApiModel(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            courseId = courseId ?: throw Util.missingProperty("courseId", "mealId", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            subName = subName ?: throw Util.missingProperty("subName", "subName", reader),
            swappableCategories = swappableCategories ?: throw Util.missingProperty(
                "swappableCategories",
                "swappableCategories", reader
            ),
            assets = assets ?: throw Util.missingProperty("assets", "assets", reader),
            reminder = reminder,
            tracked = isTracked ?: throw Util.missingProperty(
                "isTracked", "isTracked",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: CourseApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("mealId")
        stringAdapter.toJson(writer, value.courseId)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("subName")
        stringAdapter.toJson(writer, value.subName)
        writer.name("swappableCategories")
        categoriesAdapter.toJson(writer, value.swappableCategories)
        writer.name("assets")
        assetsAdapter.toJson(writer, value.assets)
        // The reminder key is written in every case, even when the model's reminder is null.
        writer.name("reminder")
        reminderAdapter.toJson(writer, value.reminder)
        writer.name("isTracked")
        booleanAdapter.toJson(writer, value.tracked)
        writer.endObject()
    }

    /**
     * The number passed to buildString is only the starting capacity of the builder; the text
     * produced is GeneratedJsonAdapter(CourseApiModel) either way.
     */
    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(").append("CourseApiModel").append(')') }
}
