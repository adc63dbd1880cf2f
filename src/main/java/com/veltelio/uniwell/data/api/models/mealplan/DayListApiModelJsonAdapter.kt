/*
 * Converts DayListApiModel to and from JSON with Moshi. Each field goes through an adapter fetched
 * once from the Moshi instance at construction. fromJson reads keys in any order into nullable
 * locals, then builds the model. It throws when number or ingredients is null or absent, while
 * meals may be either. toJson writes the three keys in fixed order and refuses a null model.
 */
package com.veltelio.uniwell.data.api.models.mealplan

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DayListApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DayListApiModel>() {
    /**
     * Key indexes here match the when branches in fromJson: 0 is number, 1 is ingredients and 2 is
     * meals. Keys not listed select -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("number", "ingredients", "meals")

    private val numberAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "number")

    private val ingredientsAdapter: JsonAdapter<List<IngredientApiModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            IngredientApiModel::class.java), emptySet(), "ingredients")

    private val mealsAdapter: JsonAdapter<List<MealApiModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MealApiModel::class.java),
            emptySet(), "meals")

    override fun fromJson(reader: JsonReader): DayListApiModel {
        var number: Int? = null
        var ingredients: List<IngredientApiModel>? = null
        var meals: List<MealApiModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> number = numberAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number",
                    "number", reader)
                1 -> ingredients = ingredientsAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("ingredients", "ingredients", reader)
                // No null check: a JSON null and a missing meals key both leave meals null, which
                // the model accepts.
                2 -> meals = mealsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are consumed by name and value so the next hasNext sees the
                    // following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked only after endObject, so a missing one is reported once the
        // whole object has been read.
        return DayListApiModel(
            number = number ?: throw Util.missingProperty("number", "number", reader),
            ingredients = ingredients ?: throw Util.missingProperty("ingredients", "ingredients", reader),
            meals = meals
        )
    }

    override fun toJson(writer: JsonWriter, value: DayListApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("number")
        numberAdapter.toJson(writer, value.number)
        writer.name("ingredients")
        ingredientsAdapter.toJson(writer, value.ingredients)
        writer.name("meals")
        mealsAdapter.toJson(writer, value.meals)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(").append("DayListApiModel").append(')') }
}
