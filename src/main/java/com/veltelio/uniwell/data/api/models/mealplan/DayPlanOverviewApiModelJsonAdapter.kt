/*
 * Converts a DayPlanOverviewApiModel to and from JSON. date and number are optional and may be
 * null, while meals is a required list. fromJson reads keys in any order into locals, skips
 * unknown ones, and only after endObject insists that meals appeared. toJson writes date, number
 * and meals in that order. Each sub-adapter comes from the Moshi instance once, in the
 * constructor.
 */
package com.veltelio.uniwell.data.api.models.mealplan

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DayPlanOverviewApiModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<DayPlanOverviewApiModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("date", "number", "meals")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "date")

    /**
     * javaObjectType asks for the boxed Integer adapter, so an explicit JSON null yields a null
     * number instead of an error.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "number")

    private val listOfMealOverviewApiModelAdapter: JsonAdapter<List<MealOverviewApiModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                MealOverviewApiModel::class.java
            ), emptySet(), "meals"
        )

    override fun fromJson(reader: JsonReader): DayPlanOverviewApiModel {
        var date_: String? = null
        var number_: Int? = null
        var meals_: List<MealOverviewApiModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> date_ = nullableStringAdapter.fromJson(reader)
                // Both nullable fields keep null whether the key is missing or given as null, so
                // the model cannot tell those two cases apart.
                1 -> number_ = nullableIntAdapter.fromJson(reader)
                2 -> meals_ = listOfMealOverviewApiModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "meals", "meals", reader
                    )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DayPlanOverviewApiModel(
            date = date_,
            number = number_,
            meals = meals_ ?: throw Util.missingProperty(
                "meals", "meals", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: DayPlanOverviewApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date")
        nullableStringAdapter.toJson(writer, value.date)
        writer.name("number")
        nullableIntAdapter.toJson(writer, value.number)
        writer.name("meals")
        listOfMealOverviewApiModelAdapter.toJson(writer, value.meals)
        writer.endObject()
    }

    /**
     * A capacity of 45 fits the label exactly: 21 prefix characters, 23 of class name and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("DayPlanOverviewApiModel")
        append(')')
    }
}
