package com.veltelio.uniwell.data.api.models.mealplan

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

/**
 * Reads and writes FavoritesGroupApiModel; both "alteTor" and "meals" are required and must not
 * be JSON null.
 */
class FavoritesGroupApiModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<FavoritesGroupApiModel>() {
  /**
   * Index 0 is "alteTor" and index 1 is "meals"; the when branches in fromJson rely on this
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("alteTor", "meals")

  private val alteTorApiModelAdapter: JsonAdapter<AlteTorApiModel> =
      moshi.adapter(AlteTorApiModel::class.java, emptySet(), "alteTor")

  private val listOfFavoriteQuariRixApiModelAdapter:
      JsonAdapter<List<FavoriteQuariRixApiModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      FavoriteQuariRixApiModel::class.java), emptySet(), "items")

  override fun fromJson(reader: JsonReader): FavoritesGroupApiModel {
    var alteTor: AlteTorApiModel? = null
    var items: List<FavoriteQuariRixApiModel>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Parsing of the eating type is left to the adapter Moshi supplies for AlteTorApiModel;
        // a JSON null fails here.
        0 -> alteTor = alteTorApiModelAdapter.fromJson(reader)
            ?: throw unexpectedNull("alteTor", "alteTor", reader)
        // An empty "meals" array is accepted and gives an empty list; only null or a missing key
        // fails.
        1 -> items = listOfFavoriteQuariRixApiModelAdapter.fromJson(reader) ?:
            throw unexpectedNull("items", "meals", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If both keys are missing, the error reports alteTor, since it is checked first.
    return FavoritesGroupApiModel(
        alteTor = alteTor ?: throw missingProperty("alteTor", "alteTor", reader),
        items = items ?: throw missingProperty("items", "meals", reader)
    )
  }

  /**
   * Output uses the JSON key "meals" for items, matching what fromJson reads.
   */
  override fun toJson(writer: JsonWriter, value_: FavoritesGroupApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("alteTor")
    alteTorApiModelAdapter.toJson(writer, value_.alteTor)
    writer.name("meals")
    listOfFavoriteQuariRixApiModelAdapter.toJson(writer, value_.items)
    writer.endObject()
  }

  override fun toString(): String =
      buildString(44) {
          append("GeneratedJsonAdapter(").append("FavoritesGroupApiModel")
          append(')')
      }
}
