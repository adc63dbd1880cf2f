/*
 * Reads and writes TodayMealCategoryApiModel with Moshi, handing the group type and the food list
 * to nested adapters resolved once per instance. fromJson matches keys by index and skips unknown
 * ones. It constructs the model only after the object ends, so both properties must be present and
 * non-null. toJson writes both keys under their JSON names, with "foods" carrying the meals list.
 */
package com.veltelio.uniwell.feature.diary.data.datasource.remote.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import com.veltelio.uniwell.data.api.models.dairy.TrackedFoodRecordApiModel
import com.veltelio.uniwell.data.api.models.mealplan.AlteTorApiModel

class TodayMealCategoryApiModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<TodayMealCategoryApiModel>() {
  /**
   * Index 0 is trackerAlteTor and 1 is foods; the when branches depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("trackerAlteTor", "foods")

  private val alteTorAdapter: JsonAdapter<AlteTorApiModel.TrackerAlteTor> =
      moshi.adapter(AlteTorApiModel.TrackerAlteTor::class.java, emptySet(), "trackerAlteTor")

  /**
   * The property is called meals but the JSON key is "foods". The parameterized List type lets
   * Moshi decode each element as TrackedFoodRecordApiModel.
   */
  private val mealsAdapter: JsonAdapter<List<TrackedFoodRecordApiModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      TrackedFoodRecordApiModel::class.java), emptySet(), "meals")

  override fun fromJson(reader: JsonReader): TodayMealCategoryApiModel {
    var trackerAlteTor: AlteTorApiModel.TrackerAlteTor? = null
    var meals: List<TrackedFoodRecordApiModel>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Decoding of the eating type value is left to the adapter Moshi supplies for
        // TrackerAlteTor.
        0 -> trackerAlteTor = alteTorAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("trackerAlteTor", "trackerAlteTor", reader)
        // An explicit JSON null for "foods" fails here. An empty array is accepted and yields an
        // empty list.
        1 -> meals = mealsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("meals", "foods", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is skipped as well, so the reader lands on the next key instead of the
          // unknown key's value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // These checks run only after endObject, so a key that is absent is reported as
    // missingProperty rather than unexpectedNull. For example, {"foods": []} fails on
    // trackerAlteTor.
    return TodayMealCategoryApiModel(
        trackerAlteTor = trackerAlteTor ?: throw Util.missingProperty("trackerAlteTor",
            "trackerAlteTor", reader),
        meals = meals ?: throw Util.missingProperty("meals", "foods", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: TodayMealCategoryApiModel?) {
    // A non-null value is required; wrapping this adapter with nullSafe makes it write JSON null
    // instead.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("trackerAlteTor")
    alteTorAdapter.toJson(writer, value.trackerAlteTor)
    writer.name("foods")
    mealsAdapter.toJson(writer, value.meals)
    writer.endObject()
  }

  /**
   * Returns a fixed label naming the model, for debugging output only.
   */
  override fun toString(): String = "GeneratedJsonAdapter(TodayMealCategoryApiModel)"
}
