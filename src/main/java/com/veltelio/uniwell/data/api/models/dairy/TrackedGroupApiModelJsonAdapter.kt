/*
 * Reads and writes TrackedGroupApiModel as a JSON object with the keys foods and trackerAlteTor.
 * fromJson gathers both values, skips any other keys, and builds the model only after the object
 * closes. toJson names both keys in that order. Both values are required, so a JSON null or an
 * absent key raises a Moshi error.
 */
package com.veltelio.uniwell.data.api.models.dairy

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TrackedGroupApiModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TrackedGroupApiModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("foods", "trackerAlteTor")
  /**
   * Types.newParameterizedType builds the List<TrackedFoodRecordApiModel> type, so Moshi resolves
   * an adapter for the full list type and not just the raw List.
   */
  private val foodsAdapter: JsonAdapter<List<TrackedFoodRecordApiModel>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      TrackedFoodRecordApiModel::class.java), emptySet(), "foods")
  /**
   * The property name passed here is dairyAlteTor, while the JSON key is trackerAlteTor.
   */
  private val alteTorAdapter: JsonAdapter<TrackedGroupApiModel.DairyAlteTor> =
      moshi.adapter(TrackedGroupApiModel.DairyAlteTor::class.java, emptySet(),
      "dairyAlteTor")

  override fun fromJson(reader: JsonReader): TrackedGroupApiModel {
    var foods: List<TrackedFoodRecordApiModel>? = null
    var dairyAlteTor: TrackedGroupApiModel.DairyAlteTor? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> foods = foodsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("foods", "foods",
            reader)
        // Error helpers take the Kotlin property name first and the JSON key second. A null value
        // here is reported as property dairyAlteTor under key trackerAlteTor.
        1 -> dairyAlteTor = alteTorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dairyAlteTor", "trackerAlteTor", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The object must be closed before the required checks run, so the reader is left positioned
    // after this object even when a property turns out to be missing.
    reader.endObject()
    return TrackedGroupApiModel(
        foods = foods ?: throw Util.missingProperty("foods", "foods", reader),
        dairyAlteTor = dairyAlteTor ?: throw Util.missingProperty("dairyAlteTor", "trackerAlteTor", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TrackedGroupApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("foods")
    foodsAdapter.toJson(writer, value_.foods)
    writer.name("trackerAlteTor")
    alteTorAdapter.toJson(writer, value_.dairyAlteTor)
    writer.endObject()
  }

  /**
   * 42 = 21 characters for the prefix, 20 for the type name and 1 for ')'.
   */
  override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(").append("TrackedGroupApiModel").append(')')
  }
}
