/*
 * Converts the nested user rating object, which carries a single required integer rating, between
 * JSON and CourseDetailsApiModel.UserRating with Moshi. fromJson reads keys until the object ends,
 * skipping unknown ones, and builds the model afterwards. toJson writes the one key back.
 */
package com.veltelio.uniwell.data.api.models.mealplan

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [CourseDetailsApiModel.UserRating].
 */
class CourseDetailsApiModel_UserRatingJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CourseDetailsApiModel.UserRating>() {
  private val options: JsonReader.Options = JsonReader.Options.of("rating")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
      emptySet(), "rating")

  override fun toString(): String = "GeneratedJsonAdapter(CourseDetailsApiModel.UserRating)"

  override fun fromJson(reader: JsonReader): CourseDetailsApiModel.UserRating {
    var rating: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Index 0 is rating. A JSON null rating throws at once, while a missing one, as in {},
        // throws after endObject.
        0 -> rating = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rating", "rating",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CourseDetailsApiModel.UserRating(
        rating = rating ?: throw Util.missingProperty("rating", "rating", reader)
    )
  }

  /**
   * Writes an object with exactly one key, even though fromJson tolerates extra keys.
   */
  override fun toJson(writer: JsonWriter, value: CourseDetailsApiModel.UserRating?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rating")
    intAdapter.toJson(writer, value.rating)
    writer.endObject()
  }
}
