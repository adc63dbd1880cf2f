/*
 * Converts a DayIngredientListApiModel to and from a JSON object with the keys date, ingredients
 * and meals. Each key has its own adapter, obtained from Moshi at construction and reused on every
 * call. fromJson keeps the last value seen for each key and skips unknown keys. After endObject it
 * throws if date or ingredients never arrived, while a missing or null meals simply stays null.
 * toJson writes all three keys in a fixed order.
 */
package com.veltelio.uniwell.data.api.models.mealplan

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DayIngredientListApiModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<DayIngredientListApiModel>() {
    /**
     * The order must match the branch indices 0, 1 and 2 used in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("date", "ingredients", "meals")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "date")

    private val listOfIngredientApiModelAdapter: JsonAdapter<List<IngredientApiModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                IngredientApiModel::class.java
            ), emptySet(), "ingredients"
        )

    /**
     * This is parameterized exactly like a required list. Only the Kotlin declaration marks it
     * nullable, so no null check follows its use.
     */
    private val nullableListOfMealOverviewApiModelAdapter: JsonAdapter<List<MealOverviewApiModel>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java, MealOverviewApiModel::class.java
            ), emptySet(), "meals"
        )

    override fun fromJson(reader: JsonReader): DayIngredientListApiModel {
        var date_: String? = null
        var ingredients_: List<IngredientApiModel>? = null
        var meals_: List<MealOverviewApiModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> date_ = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "date", "date", reader
                    )
                // For {"date":"x","ingredients":null} this throws at once, naming ingredients. An
                // empty array is accepted and yields an empty list.
                1 -> ingredients_ = listOfIngredientApiModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "ingredients", "ingredients", reader
                    )
                2 -> meals_ = nullableListOfMealOverviewApiModelAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DayIngredientListApiModel(
            date = date_ ?: throw Util.missingProperty(
                "date", "date", reader
            ),
            ingredients = ingredients_ ?: throw Util.missingProperty(
                "ingredients", "ingredients", reader
            ),
            meals = meals_
        )
    }

    override fun toJson(writer: JsonWriter, value: DayIngredientListApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date")
        stringAdapter.toJson(writer, value.date)
        writer.name("ingredients")
        listOfIngredientApiModelAdapter.toJson(writer, value.ingredients)
        // A null meals value is handed to the nullable adapter. Whether the key then appears as
        // null or is dropped depends on the writer's serializeNulls setting.
        writer.name("meals")
        nullableListOfMealOverviewApiModelAdapter.toJson(writer, value.meals)
        writer.endObject()
    }

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("DayIngredientListApiModel")
        append(')')
    }
}
