/*
 * Moshi adapter for MealPlanPaymentStatusApiModel that reads a single required boolean and skips
 * any other key.
 */
package com.veltelio.uniwell.data.api.models.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MealPlanPaymentStatusApiModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<MealPlanPaymentStatusApiModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("isMealPlanPaid")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isMealPlanPaid")

  public override fun fromJson(reader: JsonReader): MealPlanPaymentStatusApiModel {
    // Nullable so that a missing key can be told apart from false once the loop ends.
    var isMealPlanPaid: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null throws JsonDataException at once, and a repeated key keeps its last
        // value.
        0 -> isMealPlanPaid = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isMealPlanPaid",
            "isMealPlanPaid", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MealPlanPaymentStatusApiModel(
        isMealPlanPaid = isMealPlanPaid ?: throw Util.missingProperty("isMealPlanPaid",
            "isMealPlanPaid", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MealPlanPaymentStatusApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isMealPlanPaid")
    booleanAdapter.toJson(writer, value_.isMealPlanPaid)
    writer.endObject()
  }

  /**
   * 51 is the length of GeneratedJsonAdapter(MealPlanPaymentStatusApiModel): 21 + 29 + 1.
   */
  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("MealPlanPaymentStatusApiModel").append(')') }
}
