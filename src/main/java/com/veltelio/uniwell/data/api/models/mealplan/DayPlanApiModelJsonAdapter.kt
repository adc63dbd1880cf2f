/*
 * Converts a JSON object with number and meals keys to DayPlanApiModel and back using Moshi. Both
 * keys are required. fromJson skips unknown keys, rejects a JSON null as soon as it is read, and
 * rejects an absent key after the object closes. Each meal is read and written through the list
 * adapter for MealApiModel, built from the Moshi instance passed in.
 */
package com.veltelio.uniwell.data.api.models.mealplan

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import com.squareup.moshi.Types

/**
 * [JsonAdapter] for [DayPlanApiModel].
 */
class DayPlanApiModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DayPlanApiModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("number", "meals")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
      emptySet(), "number")

  private val mealListAdapter: JsonAdapter<List<MealApiModel>> =
      moshi.adapter<List<MealApiModel>>(Types.newParameterizedType(List::class.java,
      MealApiModel::class.java), emptySet(), "meals")

  override fun toString(): String = "GeneratedJsonAdapter(DayPlanApiModel)"

  override fun fromJson(reader: JsonReader): DayPlanApiModel {
    var number: Int? = null
    var meals: List<MealApiModel>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Branch indices follow the order of names in options: 0 is number and 1 is meals. For
      // example, {"number": 3, "meals": []} gives a day numbered 3 with no meals, since an empty
      // list is not null.
      when (reader.selectName(options)) {
        0 -> number = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("number", "number", reader)
        1 -> meals = mealListAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("meals", "meals", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DayPlanApiModel(
        number = number ?: throw Util.missingProperty("number", "number", reader),
        meals = meals ?: throw Util.missingProperty("meals", "meals", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: DayPlanApiModel?) {
    // A null model throws instead of being written as a JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("number")
    intAdapter.toJson(writer, value.number)
    writer.name("meals")
    mealListAdapter.toJson(writer, value.meals)
    writer.endObject()
  }
}
