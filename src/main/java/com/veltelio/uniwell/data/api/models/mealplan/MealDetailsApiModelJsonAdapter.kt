/*
 * Converts meal detail JSON to and from MealDetailsApiModel using Moshi. fromJson walks the object
 * once, matches each key against a fixed options table and hands its value to one of several
 * per-type adapters built from the shared Moshi instance. toJson writes the same twenty keys back
 * in a fixed order through those same adapters. Three JSON keys differ from their property names:
 * mealId holds courseId, cookingTimeSec holds cookingTime and labels holds mealLabelList. A bit
 * mask records whether portion was read, and that decides between the plain constructor and a
 * cached reflective one that fills in portion's default.
 */
package com.veltelio.uniwell.data.api.models.mealplan

import com.veltelio.uniwell.data.api.models.base.MediaApiModel
import com.veltelio.uniwell.data.api.models.common.AmountApiModel
import com.veltelio.uniwell.data.api.models.reminders.CourseReminderApiModel
import com.veltelio.uniwell.data.api.models.swap.MealLabelApiModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

/** ADAPTER NOTE: generated Moshi adapter from `MealDetailsApiModel`. */
class MealDetailsApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MealDetailsApiModel>() {
    /**
     * The position of each name is the index that selectName returns, so the order here must match
     * the branches in fromJson; for example "portion" at index 19 lands in branch 19.
     */
    private val options: Options = Options.of("id", "mealId", "customRecipeId", "dishName", "cookingTimeSec",
    "calories", "proteins", "carbs", "fats", "essentialIngredients", "toYourTasteIngredients", "media",
    "isTracked", "reminder", "userRating", "isFavorite", "alteTor", "preparationSteps", "labels", "portion")

    /**
     * One String adapter serves id, mealId and dishName.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * The boxed Integer type lets this adapter return null, so customRecipeId may be null or
     * absent.
     */
    private val customRecipeIdAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "customRecipeId")

    /**
     * This primitive Int adapter reads both cookingTimeSec and portion.
     */
    private val cookingTimeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "cookingTime")

    /**
     * Shared by calories, proteins, carbs and fats, each of which must be a non-null object.
     */
    private val amountAdapter: JsonAdapter<AmountApiModel> = moshi.adapter(AmountApiModel::class.java, emptySet(), "caloriesAmount")

    /**
     * Used for both essentialIngredients and toYourTasteIngredients.
     */
    private val ingredientApiModelListAdapter: JsonAdapter<List<IngredientApiModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, IngredientApiModel::class.java), emptySet(), "essentialIngredients")

    /**
     * Nullable, so a JSON null or an absent media key leaves media as null without an error.
     */
    private val nullableMediaApiModelAdapter: JsonAdapter<MediaApiModel?> = moshi.adapter(MediaApiModel::class.java, emptySet(), "media")

    /**
     * Shared by isTracked and isFavorite.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isTracked")

    /**
     * A null or absent reminder is accepted and passed on as null.
     */
    private val nullableReminderAdapter: JsonAdapter<CourseReminderApiModel?> = moshi.adapter(CourseReminderApiModel::class.java, emptySet(), "reminder")

    /**
     * A null or absent userRating is accepted and passed on as null.
     */
    private val nullableUserRatingApiModelAdapter: JsonAdapter<UserRatingApiModel?> = moshi.adapter(UserRatingApiModel::class.java, emptySet(), "userRating")

    private val alteTorApiModelAdapter: JsonAdapter<AlteTorApiModel> = moshi.adapter(AlteTorApiModel::class.java, emptySet(), "alteTor")

    private val preparationStepApiModelListAdapter: JsonAdapter<List<PreparationStepApiModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, PreparationStepApiModel::class.java), emptySet(), "preparationSteps")

    /**
     * Reads the JSON key "labels" into mealLabelList.
     */
    private val mealLabelApiModelListAdapter: JsonAdapter<List<MealLabelApiModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, MealLabelApiModel::class.java), emptySet(), "mealLabelList")

    /**
     * Caches the synthetic defaults constructor so that the reflective lookup usually runs only
     * once per adapter; concurrent callers may each look it up, and the last write wins.
     */
    @Volatile
    private var constructorRef: Constructor<MealDetailsApiModel>? = null

    /**
     * Reads exactly one JSON object. An explicit null for a required key throws through
     * unexpectedNull as soon as it is read, while a required key that is absent throws through
     * missingProperty at construction. If a key appears twice, the later value overwrites the
     * earlier one.
     */
    override fun fromJson(reader: JsonReader): MealDetailsApiModel {
        // Starts with every bit set. Only bit 19, which belongs to portion, is ever cleared.
        var mask: Int = -1
        var id: String? = null
        var courseId: String? = null
        var customRecipeId: Int? = null
        var dishName: String? = null
        var cookingTime: Int? = null
        var caloriesAmount: AmountApiModel? = null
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
        var alteTor: AlteTorApiModel? = null
        var preparationSteps: List<PreparationStepApiModel>? = null
        var mealLabels: List<MealLabelApiModel>? = null
        // Placeholder. When portion is absent, this 0 is passed only to fill the argument slot,
        // and the set mask bit makes the constructor use portion's default instead.
        var portion: Int = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null here throws at once. The missingProperty check later only
                // covers an id that never appeared.
                0 -> id = stringAdapter.fromJson(reader ) ?: throw unexpectedNull("id", "id", reader )

                1 -> courseId = stringAdapter.fromJson(reader ) ?: throw unexpectedNull("courseId", "mealId", reader )

                // No null check, because customRecipeId is nullable.
                2 -> customRecipeId = customRecipeIdAdapter.fromJson(reader )

                3 -> dishName = stringAdapter.fromJson(reader ) ?: throw unexpectedNull("dishName", "dishName", reader )

                4 -> cookingTime = cookingTimeAdapter.fromJson(reader ) ?: throw unexpectedNull("cookingTime", "cookingTimeSec", reader )

                5 -> caloriesAmount = amountAdapter.fromJson(reader ) ?: throw unexpectedNull("caloriesAmount", "calories", reader )

                6 -> proteinsAmount = amountAdapter.fromJson(reader ) ?: throw unexpectedNull("proteinsAmount", "proteins", reader )

                7 -> carbsAmount = amountAdapter.fromJson(reader ) ?: throw unexpectedNull("carbsAmount", "carbs", reader )

                8 -> fatsAmount = amountAdapter.fromJson(reader ) ?: throw unexpectedNull("fatsAmount", "fats", reader )

                9 -> essentialIngredients = ingredientApiModelListAdapter.fromJson(reader )
                            ?: throw unexpectedNull("essentialIngredients", "essentialIngredients", reader )

                10 -> toYourTasteIngredients = ingredientApiModelListAdapter.fromJson(reader )
                            ?: throw unexpectedNull("toYourTasteIngredients", "toYourTasteIngredients", reader )

                11 -> media = nullableMediaApiModelAdapter.fromJson(reader )

                12 -> isTracked = booleanAdapter.fromJson(reader ) ?: throw unexpectedNull("isTracked", "isTracked", reader )

                13 -> reminder = nullableReminderAdapter.fromJson(reader )

                14 -> userRating = nullableUserRatingApiModelAdapter.fromJson(reader )

                15 -> isFavorite = booleanAdapter.fromJson(reader ) ?: throw unexpectedNull("isFavorite", "isFavorite", reader )

                16 -> alteTor = alteTorApiModelAdapter.fromJson(reader ) ?: throw unexpectedNull("alteTor", "alteTor", reader )

                17 -> preparationSteps = preparationStepApiModelListAdapter.fromJson(reader )
                            ?: throw unexpectedNull("preparationSteps", "preparationSteps", reader )

                18 -> mealLabels = mealLabelApiModelListAdapter.fromJson(reader )
                            ?: throw unexpectedNull("mealLabelList", "labels", reader )

                19 -> {
                    portion = cookingTimeAdapter.fromJson(reader ) ?: throw unexpectedNull("portion", "portion", reader )

                    // Clears bit 19 (0x00080000): -1 and 0xFFF7FFFF gives 0xFFF7FFFF, which marks
                    // portion as supplied.
                    mask = mask and 0xFFF7FFFF.toInt()
                }

                -1 -> {
                    // Keys outside the options table are discarded with their values, so extra
                    // server fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }

            }
        }
        // Consumes the closing brace before construction, so the object is fully read before any
        // missingProperty error is raised.
        reader.endObject()
        // The mask equals 0xFFF7FFFF only when portion was read, and then every value is known and
        // the ordinary constructor is called directly.
        if (mask == 0xFFF7FFFF.toInt()) {
            return MealDetailsApiModel(
                id = id ?: throw missingProperty("id", "id", reader),
                courseId = courseId ?: throw missingProperty("courseId", "mealId", reader),
                customRecipeId = customRecipeId,
                dishName = dishName ?: throw missingProperty("dishName", "dishName", reader),
                cookingTime = cookingTime ?: throw missingProperty("cookingTime", "cookingTimeSec", reader),
                caloriesAmount = caloriesAmount ?: throw missingProperty("caloriesAmount", "calories", reader),
                proteinsAmount = proteinsAmount ?: throw missingProperty("proteinsAmount", "proteins", reader),
                carbsAmount = carbsAmount ?: throw missingProperty("carbsAmount", "carbs", reader),
                fatsAmount = fatsAmount ?: throw missingProperty("fatsAmount", "fats", reader),
                essentialIngredients = essentialIngredients ?: throw missingProperty("essentialIngredients",
                        "essentialIngredients", reader),
                toYourTasteIngredients = toYourTasteIngredients ?: throw missingProperty("toYourTasteIngredients",
                        "toYourTasteIngredients", reader),
                media = media,
                isTracked = isTracked ?: throw missingProperty("isTracked", "isTracked", reader),
                reminder = reminder,
                userRating = userRating,
                isFavorite = isFavorite ?: throw missingProperty("isFavorite", "isFavorite", reader),
                alteTor = alteTor ?: throw missingProperty("alteTor", "alteTor", reader),
                preparationSteps = preparationSteps ?: throw missingProperty("preparationSteps", "preparationSteps",
                        reader),
                mealLabelList = mealLabels ?: throw missingProperty("mealLabelList", "labels", reader),
                portion = portion,
            )
        } else {
            // Otherwise portion was absent. The Kotlin synthetic constructor takes the twenty
            // properties, plus an Int mask and a DefaultConstructorMarker. Integer is the boxed
            // type for the nullable customRecipeId, and the two trailing primitive ints are
            // portion and the mask.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<MealDetailsApiModel> = this.constructorRef ?:
                    MealDetailsApiModel::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    Integer::class.java, String::class.java, Int::class.javaPrimitiveType,
                    AmountApiModel::class.java, AmountApiModel::class.java, AmountApiModel::class.java,
                    AmountApiModel::class.java, List::class.java, List::class.java, MediaApiModel::class.java,
                    Boolean::class.javaPrimitiveType, CourseReminderApiModel::class.java,
                    UserRatingApiModel::class.java, Boolean::class.javaPrimitiveType,
                    AlteTorApiModel::class.java, List::class.java, List::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it }
            // Required values are still null-checked one by one here. The mask, still -1, tells
            // the constructor to replace the placeholder portion with its default, and the final
            // null fills the marker slot.
            return localConstructor.newInstance(id ?: throw missingProperty("id", "id", reader), courseId ?:
                    throw missingProperty("courseId", "mealId", reader),
                    customRecipeId,
                    dishName ?: throw missingProperty("dishName", "dishName", reader),
                    cookingTime ?: throw missingProperty("cookingTime", "cookingTimeSec", reader),
                    caloriesAmount ?: throw missingProperty("caloriesAmount", "calories", reader),
                    proteinsAmount ?: throw missingProperty("proteinsAmount", "proteins", reader),
                    carbsAmount ?: throw missingProperty("carbsAmount", "carbs", reader),
                    fatsAmount ?: throw missingProperty("fatsAmount", "fats", reader),
                    essentialIngredients ?: throw missingProperty("essentialIngredients", "essentialIngredients",
                    reader),
                    toYourTasteIngredients ?: throw missingProperty("toYourTasteIngredients",
                    "toYourTasteIngredients", reader),
                    media,
                    isTracked ?: throw missingProperty("isTracked", "isTracked", reader),
                    reminder,
                    userRating,
                    isFavorite ?: throw missingProperty("isFavorite", "isFavorite", reader),
                    alteTor ?: throw missingProperty("alteTor", "alteTor", reader),
                    preparationSteps ?: throw missingProperty("preparationSteps", "preparationSteps", reader),
                    mealLabels ?: throw missingProperty("mealLabelList", "labels", reader),
                    portion,
                    mask,
                    null)
        }
    }

    /**
     * Writes all twenty keys in a fixed order with their JSON names. Nullable properties go
     * through nullable adapters, and by default a JsonWriter drops a name whose value is null
     * unless serializeNulls is on.
     */
    override fun toJson(writer: JsonWriter, value_: MealDetailsApiModel?) {
        // A null model cannot be written here; callers must wrap the adapter with nullSafe to
        // allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("mealId")
        stringAdapter.toJson(writer, value_.courseId)
        writer.name("customRecipeId")
        customRecipeIdAdapter.toJson(writer, value_.customRecipeId)
        writer.name("dishName")
        stringAdapter.toJson(writer, value_.dishName)
        writer.name("cookingTimeSec")
        cookingTimeAdapter.toJson(writer, value_.cookingTime)
        writer.name("calories")
        amountAdapter.toJson(writer, value_.caloriesAmount)
        writer.name("proteins")
        amountAdapter.toJson(writer, value_.proteinsAmount)
        writer.name("carbs")
        amountAdapter.toJson(writer, value_.carbsAmount)
        writer.name("fats")
        amountAdapter.toJson(writer, value_.fatsAmount)
        writer.name("essentialIngredients")
        ingredientApiModelListAdapter.toJson(writer, value_.essentialIngredients)
        writer.name("toYourTasteIngredients")
        ingredientApiModelListAdapter.toJson(writer, value_.toYourTasteIngredients)
        writer.name("media")
        nullableMediaApiModelAdapter.toJson(writer, value_.media)
        writer.name("isTracked")
        booleanAdapter.toJson(writer, value_.isTracked)
        writer.name("reminder")
        nullableReminderAdapter.toJson(writer, value_.reminder)
        writer.name("userRating")
        nullableUserRatingApiModelAdapter.toJson(writer, value_.userRating)
        writer.name("isFavorite")
        booleanAdapter.toJson(writer, value_.isFavorite)
        writer.name("alteTor")
        alteTorApiModelAdapter.toJson(writer, value_.alteTor)
        writer.name("preparationSteps")
        preparationStepApiModelListAdapter.toJson(writer, value_.preparationSteps)
        writer.name("labels")
        mealLabelApiModelListAdapter.toJson(writer, value_.mealLabelList)
        // Portion is always written, so a round trip sends it back even when it came from the
        // default.
        writer.name("portion")
        cookingTimeAdapter.toJson(writer, value_.portion)
        writer.endObject()
    }

    /**
     * 41 is the exact length: 21 characters for "GeneratedJsonAdapter(", 19 for
     * "MealDetailsApiModel" and 1 for ")".
     */
    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("MealDetailsApiModel").append(')')
        }
}
