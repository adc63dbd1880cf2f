/*
 * Reads and writes SwapCategoryApiModel as a JSON object with id, name and meals. fromJson fills
 * three nullable locals in one pass and skips unknown keys. It then builds the model and throws if
 * any of the three is null or absent. Meal elements are decoded by the SwapCourseApiModel adapter
 * through a List adapter, and toJson writes the three keys back in a fixed order.
 */
package com.veltelio.uniwell.data.api.models.swap

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SwapCategoryApiModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<SwapCategoryApiModel>() {

    /**
     * Positions 0, 1 and 2 here must match the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "name", "meals")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * This is a nested adapter: each meal is parsed by the SwapCourseApiModel adapter, so a meal
     * with a missing or null field fails the whole category.
     */
    private val mealsAdapter: JsonAdapter<List<SwapCourseApiModel>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, SwapCourseApiModel::class.java),
            emptySet(),
            "meals"
        )

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(SwapCategoryApiModel)")
    }

    override fun fromJson(reader: JsonReader): SwapCategoryApiModel {
        var id: String?
        id = null
        var name: String?
        name = null
        var meals: List<SwapCourseApiModel>?
        meals = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A duplicated key is read again and overwrites the earlier value.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)

                2 -> meals = mealsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("meals", "meals", reader)
            }
        }
        reader.endObject()
        // Checks run in declaration order, so when several keys are missing the error names id
        // first, then name, then meals.
        return SwapCategoryApiModel(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty(
                "name",
                "name",
                reader
            ),
            meals = meals ?: throw Util.missingProperty(
                "meals",
                "meals",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: SwapCategoryApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("meals")
        mealsAdapter.toJson(writer, value_.meals)
        writer.endObject()
    }
}
