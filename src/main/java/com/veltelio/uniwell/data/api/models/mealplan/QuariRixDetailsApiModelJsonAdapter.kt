/*
 * Turns a details JSON object into QuariRixDetailsApiModel and back. Each field's value goes
 * through a child adapter fetched from Moshi once, at construction. fromJson walks the keys once
 * and matches each against the options table by index. It stores every decoded value in a local
 * nullable holder, and only after the object closes does it check the required holders and build
 * the model. toJson writes all twenty keys in one fixed order through the same child adapters,
 * which are shared by fields of the same type.
 */
package com.veltelio.uniwell.data.api.models.mealplan

import com.veltelio.uniwell.data.api.models.base.CategoryApiModel
import com.veltelio.uniwell.data.api.models.base.MediaApiModel
import com.veltelio.uniwell.data.api.models.common.AmountApiModel
import com.veltelio.uniwell.data.api.models.reminders.CourseReminderApiModel
import com.veltelio.uniwell.data.api.models.swap.MealLabelApiModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Converts QuariRixDetailsApiModel to and from JSON. The Kotlin nullability of each field
 * decides the behaviour. Non-null fields throw when their key is missing or null. Nullable fields
 * accept both. "portion" falls back to 1 when it is absent.
 */
class QuariRixDetailsApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QuariRixDetailsApiModel>() {

    /**
     * selectName returns a key's position in this list, and the when branches in fromJson are
     * numbered by that position. Inserting, removing or reordering a name here means renumbering
     * those branches too. For example, "mealId" sits at index 1 and branch 1 stores it into
     * courseId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "mealId", "customRecipeId",
        "dishName", "calories", "cookingTimeSec", "proteins", "carbs", "fats", "essentialIngredients",
        "toYourTasteIngredients", "media", "isTracked", "reminder", "userRating", "isFavorite",
        "preparationSteps", "labels", "swappableCategories", "portion")

    /**
     * Shared by id, mealId and dishName. Only null and absence are rejected for them; an empty
     * string passes.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Asks for the boxed Integer type rather than primitive int, so a JSON null for customRecipeId
     * is an acceptable result.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "customRecipeId")

    /**
     * A single instance serves all four nutrition objects: calories, proteins, carbs and fats.
     */
    private val amountAdapter: JsonAdapter<AmountApiModel> = moshi.adapter(AmountApiModel::class.java, emptySet(),
        "caloriesAmount")

    /**
     * Used for both cookingTimeSec and portion, and fromJson rejects a null result for each.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
        "cookingTime")

    /**
     * Serves both essentialIngredients and toYourTasteIngredients. Both are required, but an empty
     * array is accepted and gives an empty list.
     */
    private val ingredientListAdapter: JsonAdapter<List<IngredientApiModel>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, IngredientApiModel::class.java), emptySet(), "essentialIngredients")

    private val mediaAdapter: JsonAdapter<MediaApiModel?> = moshi.adapter(MediaApiModel::class.java, emptySet(), "media")

    /**
     * Shared by isTracked and isFavorite, which are both required.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isTracked")

    private val reminderAdapter: JsonAdapter<CourseReminderApiModel?> = moshi.adapter(CourseReminderApiModel::class.java,
        emptySet(), "reminder")

    private val userRatingAdapter: JsonAdapter<UserRatingApiModel?> = moshi.adapter(UserRatingApiModel::class.java,
        emptySet(), "userRating")

    private val preparationStepsAdapter: JsonAdapter<List<PreparationStepApiModel>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, PreparationStepApiModel::class.java), emptySet(), "preparationSteps")

    private val mealLabelListAdapter: JsonAdapter<List<MealLabelApiModel>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, MealLabelApiModel::class.java), emptySet(), "mealLabelList")

    /**
     * Typed nullable because swappableCategories is the only list field that may be null or
     * absent. The other list fields throw in those cases.
     */
    private val swappableCategoriesAdapter: JsonAdapter<List<CategoryApiModel>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, CategoryApiModel::class.java), emptySet(), "swappableCategories")


    /**
     * Every holder starts as null, so after the loop a null required holder means its key never
     * appeared. Required fields are checked at two points: a JSON null throws while reading
     * through unexpectedNull, and a missing key throws at build time through missingProperty. A
     * repeated key overwrites the earlier value, so the last occurrence wins.
     */
    override fun fromJson(reader: JsonReader): QuariRixDetailsApiModel {
        var id: String? = null
        var courseId: String? = null
        var customRecipeId: Int? = null
        var dishName: String? = null
        var caloriesAmount: AmountApiModel? = null
        var cookingTime: Int? = null
        var proteinsAmount: AmountApiModel? = null
        var carbsAmount: AmountApiModel? = null
        var fatsAmount: AmountApiModel? = null
        var essentialIngredients: List<IngredientApiModel>? = null
        var toYourTasteIngredients: List<IngredientApiModel>? = null
        var media: MediaApiModel? = null
        var isTracked: Boolean? = null
        var reminder: CourseReminderApiModel? = null
        var userRating: UserRatingApiModel? = null
        var isFavorite: Boolean? = null
        var preparationSteps: List<PreparationStepApiModel>? = null
        var mealLabelList: List<MealLabelApiModel>? = null
        var swappableCategories: List<CategoryApiModel>? = null
        // Held apart from its default so the build step can tell a missing key from a present one
        // and substitute 1 only for the missing case.
        var portion: Int? = null

        // The current value must be a JSON object. An array or primitive here makes the reader
        // throw before any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // Each null check passes both the Kotlin property and the JSON key, for example
            // courseId and mealId, so the error points at the exact key that held null.
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader
                    )
                }
                1 -> {
                    courseId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "courseId",
                        "mealId",
                        reader
                    )
                }
                // No null check here: customRecipeId stays null whether the key is missing or
                // holds null.
                2 -> {
                    customRecipeId = nullableIntAdapter.fromJson(reader)
                }
                3 -> {
                    dishName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "dishName",
                        "dishName",
                        reader
                    )
                }
                4 -> {
                    caloriesAmount = amountAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "caloriesAmount",
                        "calories",
                        reader
                    )
                }
                5 -> {
                    cookingTime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "cookingTime",
                        "cookingTimeSec",
                        reader
                    )
                }
                6 -> {
                    proteinsAmount = amountAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "proteinsAmount",
                        "proteins",
                        reader
                    )
                }
                7 -> {
                    carbsAmount = amountAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "carbsAmount",
                        "carbs",
                        reader
                    )
                }
                8 -> {
                    fatsAmount = amountAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "fatsAmount",
                        "fats",
                        reader
                    )
                }
                9 -> {
                    essentialIngredients = ingredientListAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "essentialIngredients",
                            "essentialIngredients",
                            reader
                        )
                }
                10 -> {
                    toYourTasteIngredients = ingredientListAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "toYourTasteIngredients",
                            "toYourTasteIngredients",
                            reader
                        )
                }
                // media, reminder, userRating and swappableCategories are optional in the same way
                // and keep whatever their adapter returns, null included.
                11 -> {
                    media = mediaAdapter.fromJson(reader)
                }
                12 -> {
                    isTracked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isTracked",
                        "isTracked",
                        reader
                    )
                }
                13 -> {
                    reminder = reminderAdapter.fromJson(reader)
                }
                14 -> {
                    userRating = userRatingAdapter.fromJson(reader)
                }
                15 -> {
                    isFavorite = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isFavorite",
                        "isFavorite",
                        reader
                    )
                }
                16 -> {
                    preparationSteps = preparationStepsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "preparationSteps",
                            "preparationSteps",
                            reader
                        )
                }
                17 -> {
                    mealLabelList = mealLabelListAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "mealLabelList",
                            "labels",
                            reader
                        )
                }
                18 -> {
                    swappableCategories = swappableCategoriesAdapter.fromJson(reader)
                }
                // An explicit null is rejected, so the fallback to 1 only covers a missing key.
                // For example, {"portion": 2} gives 2, no key gives 1, and "portion": null throws.
                19 -> {
                    portion = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "portion",
                        "portion",
                        reader
                    )
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // After selectName returns -1 the unmatched name is still pending. It must be
                    // consumed before its value is skipped, so that the reader lands on the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        // Runs only once every key has been read, so a missing-property error is raised after the
        // whole object has been consumed.
        reader.endObject()
        // A required holder still null here was never present in the JSON. Named arguments are
        // evaluated in the order written, so the first missing field in this list is the one
        // reported. Optional holders are passed through unchanged.
        return QuariRixDetailsApiModel(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            courseId = courseId ?: throw Util.missingProperty("courseId", "mealId", reader),
            customRecipeId = customRecipeId,
            dishName = dishName ?: throw Util.missingProperty("dishName", "dishName", reader),
            caloriesAmount = caloriesAmount ?: throw Util.missingProperty(
                "caloriesAmount",
                "calories",
                reader
            ),
            cookingTime = cookingTime ?: throw Util.missingProperty(
                "cookingTime",
                "cookingTimeSec",
                reader
            ),
            proteinsAmount = proteinsAmount ?: throw Util.missingProperty(
                "proteinsAmount",
                "proteins",
                reader
            ),
            carbsAmount = carbsAmount ?: throw Util.missingProperty("carbsAmount", "carbs", reader),
            fatsAmount = fatsAmount ?: throw Util.missingProperty("fatsAmount", "fats", reader),
            essentialIngredients = essentialIngredients ?: throw Util.missingProperty(
                "essentialIngredients",
                "essentialIngredients",
                reader
            ),
            toYourTasteIngredients = toYourTasteIngredients ?: throw Util.missingProperty(
                "toYourTasteIngredients",
                "toYourTasteIngredients",
                reader
            ),
            media = media,
            isTracked = isTracked ?: throw Util.missingProperty("isTracked", "isTracked", reader),
            reminder = reminder,
            userRating = userRating,
            isFavorite = isFavorite ?: throw Util.missingProperty(
                "isFavorite",
                "isFavorite",
                reader
            ),
            preparationSteps = preparationSteps ?: throw Util.missingProperty(
                "preparationSteps",
                "preparationSteps",
                reader
            ),
            mealLabelList = mealLabelList ?: throw Util.missingProperty(
                "mealLabelList",
                "labels",
                reader
            ),
            swappableCategories = swappableCategories,
            portion = portion ?: 1
        )
    }

    /**
     * Writes keys in this fixed order no matter what order they were read in. Nullable fields are
     * handed to their adapters even when null, and how a null is rendered is left to those
     * adapters and the writer.
     */
    override fun toJson(writer: JsonWriter, value: QuariRixDetailsApiModel?) {
        // A null model is refused rather than written as JSON null. Wrapping this adapter with
        // nullSafe is what allows it.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // The key names written here must match the names in options, so that output read back by
        // fromJson fills the same fields; courseId, for example, goes out as "mealId".
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("mealId")
        stringAdapter.toJson(writer, value.courseId)
        writer.name("customRecipeId")
        nullableIntAdapter.toJson(writer, value.customRecipeId)
        writer.name("dishName")
        stringAdapter.toJson(writer, value.dishName)
        writer.name("calories")
        amountAdapter.toJson(writer, value.caloriesAmount)
        writer.name("cookingTimeSec")
        intAdapter.toJson(writer, value.cookingTime)
        writer.name("proteins")
        amountAdapter.toJson(writer, value.proteinsAmount)
        writer.name("carbs")
        amountAdapter.toJson(writer, value.carbsAmount)
        writer.name("fats")
        amountAdapter.toJson(writer, value.fatsAmount)
        writer.name("essentialIngredients")
        ingredientListAdapter.toJson(writer, value.essentialIngredients)
        writer.name("toYourTasteIngredients")
        ingredientListAdapter.toJson(writer, value.toYourTasteIngredients)
        writer.name("media")
        mediaAdapter.toJson(writer, value.media)
        writer.name("isTracked")
        booleanAdapter.toJson(writer, value.isTracked)
        writer.name("reminder")
        reminderAdapter.toJson(writer, value.reminder)
        writer.name("userRating")
        userRatingAdapter.toJson(writer, value.userRating)
        writer.name("isFavorite")
        booleanAdapter.toJson(writer, value.isFavorite)
        writer.name("preparationSteps")
        preparationStepsAdapter.toJson(writer, value.preparationSteps)
        writer.name("labels")
        mealLabelListAdapter.toJson(writer, value.mealLabelList)
        writer.name("swappableCategories")
        swappableCategoriesAdapter.toJson(writer, value.swappableCategories)
        // portion is always written, so a model read from JSON without the key comes back out with
        // an explicit 1.
        writer.name("portion")
        intAdapter.toJson(writer, value.portion)
        writer.endObject()
    }

    /**
     * Returns GeneratedJsonAdapter(QuariRixDetailsApiModel). The capacity of 47 is a size hint
     * that covers those 45 characters.
     */
    override fun toString(): String {
        return buildString(47) {
            append("GeneratedJsonAdapter(")
            append("QuariRixDetailsApiModel")
            append(')')
        }
    }
}
