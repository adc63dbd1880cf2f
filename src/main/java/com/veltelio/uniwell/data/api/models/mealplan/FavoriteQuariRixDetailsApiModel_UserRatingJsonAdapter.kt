/*
 * Converts a user rating to and from a JSON object whose only recognised key is "rating". Any
 * other key is skipped. A "rating" that is JSON null fails immediately, and an absent one fails
 * after the object is closed. toJson always writes exactly {"rating": n} and rejects a null model.
 */
package com.veltelio.uniwell.data.api.models.mealplan

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class FavoriteQuariRixDetailsApiModel_UserRatingJsonAdapter(moshi: Moshi) :
    JsonAdapter<FavoriteQuariRixDetailsApiModel.UserRating>() {
  private val options: JsonReader.Options = JsonReader.Options.of("rating")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "rating")

  /**
   * Repeated "rating" keys keep the last value, so {"rating":2,"rating":5} produces rating 5. An
   * empty object {} reaches missingProperty because rating stays null.
   */
  override fun fromJson(reader: JsonReader): FavoriteQuariRixDetailsApiModel.UserRating {
    var rating: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> rating =
            intAdapter.fromJson(reader) ?: throw unexpectedNull("rating", "rating", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FavoriteQuariRixDetailsApiModel.UserRating(
        rating = rating ?: throw missingProperty("rating", "rating", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FavoriteQuariRixDetailsApiModel.UserRating?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rating")
    intAdapter.toJson(writer, value_.rating)
    writer.endObject()
  }

  override fun toString(): String =
      buildString(66) {
          append("GeneratedJsonAdapter(").append("FavoriteQuariRixDetailsApiModel.UserRating")
          append(')')
      }
}
