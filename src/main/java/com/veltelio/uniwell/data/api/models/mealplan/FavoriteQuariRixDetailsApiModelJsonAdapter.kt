/*
 * Converts the favorite meal details model to and from a JSON object. fromJson reads keys in any
 * order into nullable locals, matching each key by its index in options. After the object is
 * closed it builds the model and throws if any required key was absent. toJson writes every
 * property under a fixed key in a fixed order. The delegate adapters are looked up from Moshi
 * once, at construction, and reused on every call: one amount adapter serves all four nutrient
 * fields, and one ingredient-list adapter serves both ingredient lists.
 */
package com.veltelio.uniwell.data.api.models.mealplan

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

import com.veltelio.uniwell.data.api.models.base.MediaApiModel
import com.veltelio.uniwell.data.api.models.common.AmountApiModel
import com.veltelio.uniwell.data.api.models.swap.MealLabelApiModel

/**
 * Reads and writes FavoriteQuariRixDetailsApiModel, mapping JSON names such as "calories",
 * "favorite", "cookingTimeSec" and "labels" onto differently named properties.
 */
class FavoriteQuariRixDetailsApiModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<FavoriteQuariRixDetailsApiModel>() {
  /**
   * The position of each name is the number its when branch in fromJson matches, so "calories" at
   * index 3 fills caloriesAmount; inserting a name anywhere but the end shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "preparations",
      "calories", "proteins", "carbs", "fats", "essentialIngredients", "toYourTasteIngredients",
      "media", "userRating", "favorite", "cookingTimeSec", "labels")

  /**
   * The final string argument only names the property in Moshi's error if no adapter can be found
   * for the type; parsing does not use it.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "preparations")

  /**
   * Shared by calories, proteins, carbs and fats, because all four are read and written as
   * AmountApiModel.
   */
  private val amountApiModelAdapter: JsonAdapter<AmountApiModel> =
      moshi.adapter(AmountApiModel::class.java, emptySet(), "caloriesAmount")

  private val listOfIngredientApiModelAdapter:
      JsonAdapter<List<IngredientApiModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, IngredientApiModel::class.java),
      emptySet(), "essentialIngredients")

  /**
   * Declared nullable, so branches 9 and 10 store whatever comes back with no null check, unlike
   * every other field.
   */
  private val nullableMediaApiModelAdapter: JsonAdapter<MediaApiModel?> =
      moshi.adapter(MediaApiModel::class.java, emptySet(), "media")

  private val nullableUserRatingAdapter: JsonAdapter<FavoriteQuariRixDetailsApiModel.UserRating?>
      = moshi.adapter(FavoriteQuariRixDetailsApiModel.UserRating::class.java, emptySet(),
      "userRating")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
      "isFavorite")

  /**
   * Holds the "cookingTimeSec" value exactly as read; this adapter applies no unit conversion to
   * cookingTime.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet<Annotation>(),
      "cookingTime")

  private val listOfMealLabelApiModelAdapter:
      JsonAdapter<List<MealLabelApiModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MealLabelApiModel::class.java),
      emptySet(), "mealLabelList")

  /**
   * Each local stays null until its key is seen, so null means "not present" for the required
   * fields. If a key repeats, the later value overwrites the earlier one: {"id":"a","id":"b"}
   * yields id "b".
   */
  override fun fromJson(reader: JsonReader): FavoriteQuariRixDetailsApiModel {
    var id: String? = null
    var name: String? = null
    var preparations: List<String>? = null
    var caloriesAmount: AmountApiModel? = null
    var proteinsAmount: AmountApiModel? = null
    var carbsAmount: AmountApiModel? = null
    var fatsAmount: AmountApiModel? = null
    var essentialIngredients: List<IngredientApiModel>? = null
    var toYourTasteIngredients: List<IngredientApiModel>? = null
    var media: MediaApiModel? = null
    var userRating: FavoriteQuariRixDetailsApiModel.UserRating? = null
    var isFavorite: Boolean? = null
    var cookingTime: Int? = null
    var mealLabelList: List<MealLabelApiModel>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the matching entry in options, or -1 for any name not
      // listed there.
      when (reader.selectName(options)) {
        // A key that is present with a JSON null fails here at once through unexpectedNull, which
        // reports both the property and the JSON name. A key that is absent fails only after the
        // loop, through missingProperty.
        0 -> id =
            stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        1 -> name =
            stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name",
                reader)
        2 -> preparations =
            listOfStringAdapter.fromJson(reader) ?: throw unexpectedNull("preparations",
                "preparations", reader)
        3 -> caloriesAmount =
            amountApiModelAdapter.fromJson(reader)
                ?: throw unexpectedNull("caloriesAmount", "calories", reader)
        4 -> proteinsAmount =
            amountApiModelAdapter.fromJson(reader)
                ?: throw unexpectedNull("proteinsAmount", "proteins", reader)
        5 -> carbsAmount =
            amountApiModelAdapter.fromJson(reader)
                ?: throw unexpectedNull("carbsAmount", "carbs", reader)
        6 -> fatsAmount =
            amountApiModelAdapter.fromJson(reader)
                ?: throw unexpectedNull("fatsAmount", "fats", reader)
        7 -> essentialIngredients =
            listOfIngredientApiModelAdapter.fromJson(reader)
                ?: throw unexpectedNull("essentialIngredients", "essentialIngredients", reader)
        8 -> toYourTasteIngredients =
            listOfIngredientApiModelAdapter.fromJson(reader)
                ?: throw unexpectedNull("toYourTasteIngredients", "toYourTasteIngredients", reader)
        // For media and userRating, an absent key and an explicit JSON null both leave the field
        // null.
        9 -> media = nullableMediaApiModelAdapter.fromJson(reader)
        10 -> userRating =
            nullableUserRatingAdapter.fromJson(reader)
        11 -> isFavorite =
            booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isFavorite", "favorite",
                reader)
        12 -> cookingTime =
            intAdapter.fromJson(reader) ?: throw unexpectedNull("cookingTime", "cookingTimeSec",
                reader)
        13 -> mealLabelList =
            listOfMealLabelApiModelAdapter.fromJson(reader) ?: throw unexpectedNull("mealLabelList",
                "labels", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName did not consume an unknown name, so both the name and its value must be
          // skipped before hasNext can move on to the next key.
          reader.skipValue()
        }
      }
    }
    // The required checks run only after the whole object has been consumed, so unknown and
    // optional keys anywhere in the object are handled first.
    reader.endObject()
    // The checks run in argument order, so the first missing property is the one reported: input
    // lacking both "name" and "labels" fails on name.
    return FavoriteQuariRixDetailsApiModel(
        id = id ?: throw missingProperty("id", "id", reader),
        name = name ?: throw missingProperty("name", "name", reader),
        preparations = preparations ?: throw missingProperty("preparations", "preparations", reader),
        caloriesAmount = caloriesAmount ?: throw missingProperty("caloriesAmount", "calories", reader),
        proteinsAmount = proteinsAmount ?: throw missingProperty("proteinsAmount", "proteins", reader),
        carbsAmount = carbsAmount ?: throw missingProperty("carbsAmount", "carbs", reader),
        fatsAmount = fatsAmount ?: throw missingProperty("fatsAmount", "fats", reader),
        essentialIngredients = essentialIngredients ?: throw missingProperty("essentialIngredients",
            "essentialIngredients", reader),
        toYourTasteIngredients = toYourTasteIngredients ?: throw missingProperty("toYourTasteIngredients", "toYourTasteIngredients", reader),
        media = media,
        userRating = userRating,
        isFavorite = isFavorite ?: throw missingProperty("isFavorite", "favorite", reader),
        cookingTime = cookingTime ?: throw missingProperty("cookingTime", "cookingTimeSec", reader),
        mealLabelList = mealLabelList ?: throw missingProperty("mealLabelList", "labels", reader)
    )
  }

  /**
   * A null model is rejected rather than written as JSON null; a caller that needs null support
   * must use nullSafe(). All fourteen names are written even when media or userRating is null, and
   * the output of that null is left to the delegate adapter and the writer.
   */
  override fun toJson(writer: JsonWriter, value_: FavoriteQuariRixDetailsApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("preparations")
    listOfStringAdapter.toJson(writer, value_.preparations)
    writer.name("calories")
    amountApiModelAdapter.toJson(writer, value_.caloriesAmount)
    writer.name("proteins")
    amountApiModelAdapter.toJson(writer, value_.proteinsAmount)
    writer.name("carbs")
    amountApiModelAdapter.toJson(writer, value_.carbsAmount)
    writer.name("fats")
    amountApiModelAdapter.toJson(writer, value_.fatsAmount)
    writer.name("essentialIngredients")
    listOfIngredientApiModelAdapter.toJson(writer, value_.essentialIngredients)
    writer.name("toYourTasteIngredients")
    listOfIngredientApiModelAdapter.toJson(writer, value_.toYourTasteIngredients)
    writer.name("media")
    nullableMediaApiModelAdapter.toJson(writer, value_.media)
    writer.name("userRating")
    nullableUserRatingAdapter.toJson(writer, value_.userRating)
    writer.name("favorite")
    booleanAdapter.toJson(writer, value_.isFavorite)
    writer.name("cookingTimeSec")
    intAdapter.toJson(writer, value_.cookingTime)
    writer.name("labels")
    listOfMealLabelApiModelAdapter.toJson(writer, value_.mealLabelList)
    writer.endObject()
  }

  /**
   * Yields "GeneratedJsonAdapter(FavoriteQuariRixDetailsApiModel)"; 55 is only the builder's
   * starting capacity.
   */
  override fun toString(): String =
      buildString(55) {
          append("GeneratedJsonAdapter(").append("FavoriteQuariRixDetailsApiModel")
          append(')')
      }
}
