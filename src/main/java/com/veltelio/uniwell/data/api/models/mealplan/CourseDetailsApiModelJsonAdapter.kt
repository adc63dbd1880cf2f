/*
 * Reads and writes a course's details as a JSON object with Moshi, turning it into a
 * CourseDetailsApiModel and back. Each JSON key is matched to a slot by its position in options,
 * and each value is read by one of the delegate adapters built once in the constructor from the
 * given Moshi instance. fromJson collects values into nullable locals and builds the model only
 * after the whole object has been read, so a missing required key fails at the end while an
 * explicit null fails at once. toJson writes every key in a fixed order, including reminder and
 * userRating.
 */
package com.veltelio.uniwell.data.api.models.mealplan

import com.veltelio.uniwell.data.api.models.base.CategoryApiModel
import com.veltelio.uniwell.data.api.models.common.AmountApiModel
import com.veltelio.uniwell.data.api.models.common.AssetApiModel
import com.veltelio.uniwell.data.api.models.reminders.CourseReminderApiModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import com.squareup.moshi.Types

/**
 * [JsonAdapter] for [CourseDetailsApiModel].
 */
class CourseDetailsApiModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CourseDetailsApiModel>() {
  /**
   * The position of each name here is the index that selectName returns in fromJson, so inserting
   * or reordering a name means renumbering the when branches to match. The JSON names are listed,
   * not the Kotlin property names, for example mealId rather than courseId.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "mealId",
      "dishName",
      "preparations",
      "calories",
      "cookingTime",
      "proteins",
      "carbs",
      "fats",
      "essentialIngredients",
      "toYourTasteIngredients",
      "swappableCategories",
      "assets",
      "isTracked",
      "reminder",
      "userRating")

  /**
   * Shared by id, mealId and dishName. The last argument to moshi.adapter only labels the field in
   * lookup error messages, so naming one field here does not limit which fields use the adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  private val preparationsAdapter: JsonAdapter<List<String>> =
      moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "preparations")

  /**
   * One adapter serves calories, proteins, carbs and fats, since all four hold an AmountApiModel.
   */
  private val amountApiModelAdapter: JsonAdapter<AmountApiModel> =
      moshi.adapter<AmountApiModel>(AmountApiModel::class.java, emptySet(), "caloriesAmount")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
      emptySet(), "cookingTime")

  /**
   * Serves both essentialIngredients and toYourTasteIngredients.
   */
  private val ingredientListAdapter: JsonAdapter<List<IngredientApiModel>> =
      moshi.adapter<List<IngredientApiModel>>(Types.newParameterizedType(List::class.java,
      IngredientApiModel::class.java), emptySet(), "essentialIngredients")

  private val categoryListAdapter: JsonAdapter<List<CategoryApiModel>> =
      moshi.adapter<List<CategoryApiModel>>(Types.newParameterizedType(List::class.java,
      CategoryApiModel::class.java), emptySet(), "swappableCategories")

  /**
   * Decodes assets as a JSON object whose keys become the String keys of the map.
   */
  private val assetMapAdapter: JsonAdapter<Map<String, AssetApiModel>> =
      moshi.adapter<Map<String,
      AssetApiModel>>(Types.newParameterizedType(Map::class.java, String::class.java,
      AssetApiModel::class.java), emptySet(), "assets")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "isTracked")

  private val courseReminderApiModelAdapter: JsonAdapter<CourseReminderApiModel> =
      moshi.adapter<CourseReminderApiModel>(CourseReminderApiModel::class.java, emptySet(),
      "reminder")

  private val userRatingAdapter: JsonAdapter<CourseDetailsApiModel.UserRating> =
      moshi.adapter<CourseDetailsApiModel.UserRating>(CourseDetailsApiModel.UserRating::class.java,
      emptySet(), "userRating")

  override fun toString(): String = "GeneratedJsonAdapter(CourseDetailsApiModel)"

  /**
   * Reads one JSON object. If a key appears twice, the later value replaces the earlier one, since
   * each branch simply reassigns its local.
   */
  override fun fromJson(reader: JsonReader): CourseDetailsApiModel {
    // Null in these locals means the key has not been seen yet. Required values that arrive as
    // JSON null are rejected inside the loop, so a required local that is still null after the
    // loop can only mean the key was absent.
    var id: String? = null
    var courseId: String? = null
    var dishName: String? = null
    var preparations: List<String>? = null
    var caloriesAmount: AmountApiModel? = null
    var cookingTime: Int? = null
    var proteinsAmount: AmountApiModel? = null
    var carbsAmount: AmountApiModel? = null
    var fatsAmount: AmountApiModel? = null
    var essentialIngredients: List<IngredientApiModel>? = null
    var toYourTasteIngredients: List<IngredientApiModel>? = null
    var swappableCategories: List<CategoryApiModel>? = null
    var assets: Map<String, AssetApiModel>? = null
    var isTracked: Boolean? = null
    var reminder: CourseReminderApiModel? = null
    var userRating: CourseDetailsApiModel.UserRating? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the matched name in options, or -1 for any other key,
      // which falls to the skip branch.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("id", "id", reader)
        // The JSON key mealId fills the courseId property. Both names are passed to unexpectedNull
        // so the error names the property and its JSON key, as with calories and isTracked below.
        1 -> courseId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("courseId", "mealId", reader)
        2 -> dishName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("dishName", "dishName", reader)
        3 -> preparations = preparationsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("preparations", "preparations", reader)
        4 -> caloriesAmount = amountApiModelAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("caloriesAmount", "calories", reader)
        5 -> cookingTime = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("cookingTime", "cookingTime", reader)
        6 -> proteinsAmount = amountApiModelAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("proteinsAmount", "proteins", reader)
        7 -> carbsAmount = amountApiModelAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("carbsAmount", "carbs", reader)
        8 -> fatsAmount = amountApiModelAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("fatsAmount", "fats", reader)
        9 -> essentialIngredients = ingredientListAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("essentialIngredients", "essentialIngredients", reader)
        10 -> toYourTasteIngredients = ingredientListAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("toYourTasteIngredients", "toYourTasteIngredients", reader)
        11 -> swappableCategories = categoryListAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("swappableCategories", "swappableCategories", reader)
        12 -> assets = assetMapAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("assets", "assets", reader)
        13 -> isTracked = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isTracked", "isTracked", reader)
        // reminder and userRating are the only optional fields. A JSON null or an absent key
        // leaves them null and raises no exception.
        14 -> reminder = courseReminderApiModelAdapter.fromJson(reader)
        15 -> userRating = userRatingAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the unknown name and its whole value, including any nested object or array, are
          // consumed so the next hasNext sees the following key. For example, an extra "source":
          // {...} entry is dropped without error.
          reader.skipValue()
        }
      }
    }
    // endObject runs before the required checks, so a missing key is reported only after the
    // reader has left the object.
    reader.endObject()
    // Each required local still null here was never present in the JSON. missingProperty builds
    // the exception naming the property and its JSON key, so an object without mealId fails citing
    // courseId and mealId.
    return CourseDetailsApiModel(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        courseId = courseId ?: throw Util.missingProperty("courseId", "mealId", reader),
        dishName = dishName ?: throw Util.missingProperty("dishName", "dishName", reader),
        preparations = preparations ?: throw Util.missingProperty("preparations", "preparations",
            reader),
        caloriesAmount = caloriesAmount ?: throw Util.missingProperty("caloriesAmount", "calories", reader),
        cookingTime = cookingTime ?: throw Util.missingProperty("cookingTime", "cookingTime",
            reader),
        proteinsAmount = proteinsAmount ?: throw Util.missingProperty("proteinsAmount", "proteins",
            reader),
        carbsAmount = carbsAmount ?: throw Util.missingProperty("carbsAmount", "carbs", reader),
        fatsAmount = fatsAmount ?: throw Util.missingProperty("fatsAmount", "fats", reader),
        essentialIngredients = essentialIngredients ?: throw
            Util.missingProperty("essentialIngredients", "essentialIngredients", reader),
        toYourTasteIngredients = toYourTasteIngredients ?: throw
            Util.missingProperty("toYourTasteIngredients", "toYourTasteIngredients", reader),
        swappableCategories = swappableCategories ?: throw
            Util.missingProperty("swappableCategories", "swappableCategories", reader),
        assets = assets ?: throw Util.missingProperty("assets", "assets", reader),
        tracked = isTracked ?: throw Util.missingProperty("isTracked", "isTracked", reader),
        reminder = reminder,
        userRating = userRating,
        )
  }

  /**
   * Uses the same JSON names that fromJson reads, so courseId goes out as mealId, caloriesAmount
   * as calories and tracked as isTracked.
   */
  override fun toJson(writer: JsonWriter, value: CourseDetailsApiModel?) {
    // A null model is rejected here instead of being written as a JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("mealId")
    stringAdapter.toJson(writer, value.courseId)
    writer.name("dishName")
    stringAdapter.toJson(writer, value.dishName)
    writer.name("preparations")
    preparationsAdapter.toJson(writer, value.preparations)
    writer.name("calories")
    amountApiModelAdapter.toJson(writer, value.caloriesAmount)
    writer.name("cookingTime")
    intAdapter.toJson(writer, value.cookingTime)
    writer.name("proteins")
    amountApiModelAdapter.toJson(writer, value.proteinsAmount)
    writer.name("carbs")
    amountApiModelAdapter.toJson(writer, value.carbsAmount)
    writer.name("fats")
    amountApiModelAdapter.toJson(writer, value.fatsAmount)
    writer.name("essentialIngredients")
    ingredientListAdapter.toJson(writer, value.essentialIngredients)
    writer.name("toYourTasteIngredients")
    ingredientListAdapter.toJson(writer, value.toYourTasteIngredients)
    writer.name("swappableCategories")
    categoryListAdapter.toJson(writer, value.swappableCategories)
    writer.name("assets")
    assetMapAdapter.toJson(writer, value.assets)
    writer.name("isTracked")
    booleanAdapter.toJson(writer, value.tracked)
    writer.name("reminder")
    // reminder and userRating may be null. They are passed to their adapters as they are, after
    // the key has already been written.
    courseReminderApiModelAdapter.toJson(writer, value.reminder)
    writer.name("userRating")
    userRatingAdapter.toJson(writer, value.userRating)
    writer.endObject()
  }
}
