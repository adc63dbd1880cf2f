/*
 * Maps MealPlanExistenceApiModel to and from a JSON object with a nested "alteTor" object, a
 * "mealCalculationId" string and a "numberOfDay" integer. Each field has its own adapter, obtained
 * from Moshi at construction. The Options table turns each incoming name into an index, and that
 * index picks the adapter that reads the next value. fromJson collects the three values in
 * nullable locals and requires all three once the object ends. toJson writes them back in a fixed
 * order.
 */
package com.veltelio.uniwell.data.api.models.mealplan

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class MealPlanExistenceApiModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MealPlanExistenceApiModel>() {
  /**
   * The indices follow this order: 0 is alteTor, 1 is mealCalculationId and 2 is numberOfDay.
   * Reordering this list requires changing the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("alteTor", "mealCalculationId",
      "numberOfDay")

  /**
   * Decoding of alteTor is delegated to whatever adapter the Moshi instance supplies for that
   * type.
   */
  private val alteTorApiModelAdapter: JsonAdapter<AlteTorApiModel> =
      moshi.adapter(AlteTorApiModel::class.java, emptySet(), "alteTor")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "mealCalculationId")

  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "numberOfDay")

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("MealPlanExistenceApiModel").append(')')
    }

  public override fun fromJson(reader: JsonReader): MealPlanExistenceApiModel {
    var alteTor: AlteTorApiModel? = null
    var mealCalculationId: String? = null
    var numberOfDay: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for alteTor fails at once. A nested object is decoded in full by the
        // delegated adapter before the loop continues.
        0 -> alteTor =
            alteTorApiModelAdapter.fromJson(reader) ?: throw
                unexpectedNull("alteTor", "alteTor", reader)
        1 -> mealCalculationId =
            stringAdapter.fromJson(reader) ?: throw
                unexpectedNull("mealCalculationId", "mealCalculationId", reader)
        2 -> numberOfDay =
            intAdapter.fromJson(reader) ?: throw unexpectedNull("numberOfDay", "numberOfDay",
                reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()


    // The fields are checked in declaration order. A body with alteTor and numberOfDay but no
    // mealCalculationId therefore fails on mealCalculationId.
    return MealPlanExistenceApiModel(
      alteTor = alteTor ?: throw missingProperty("alteTor", "alteTor", reader),
      mealCalculationId = mealCalculationId ?: throw missingProperty("mealCalculationId",
          "mealCalculationId", reader),
      numberOfDay = numberOfDay ?: throw missingProperty("numberOfDay", "numberOfDay", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: MealPlanExistenceApiModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The output order is fixed and does not depend on the order in which the names were read.
    writer.beginObject()
    writer.name("alteTor")
    alteTorApiModelAdapter.toJson(writer, value.alteTor)
    writer.name("mealCalculationId")
    stringAdapter.toJson(writer, value.mealCalculationId)
    writer.name("numberOfDay")
    intAdapter.toJson(writer, value.numberOfDay)
    writer.endObject()
  }
}
