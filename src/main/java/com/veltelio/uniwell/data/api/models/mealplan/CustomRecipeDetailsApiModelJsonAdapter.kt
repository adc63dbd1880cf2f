/*
 * Converts between a JSON object and CustomRecipeDetailsApiModel using Moshi, matching fifteen
 * keys by their position in options. fromJson collects each value into a nullable local as keys
 * arrive and skips unknown keys. It throws on an explicit null for every key except media and
 * userRating. After the object closes, it throws for any of the other thirteen keys that never
 * appeared. Amounts, lists, media, rating and steps are handed to adapters obtained from Moshi
 * when this adapter is built. toJson writes all fifteen keys back in a fixed order under their
 * JSON names.
 */
package com.veltelio.uniwell.data.api.models.mealplan

import com.veltelio.uniwell.data.api.models.base.MediaApiModel
import com.veltelio.uniwell.data.api.models.common.AmountApiModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CustomRecipeDetailsApiModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<CustomRecipeDetailsApiModel>() {
    /**
     * Positions here are the numbers in the when of fromJson: 0 is id and 14 is preparationSteps,
     * with media at 11 and userRating at 12. A new key needs its branch at the same index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "customRecipeId", "name", "preparations", "calories", "cookingTimeSec", "proteins",
        "carbs", "fats", "essentialIngredients", "toYourTasteIngredients", "media",
        "userRating", "favorite", "preparationSteps")

    /**
     * Shared by id, customRecipeId and name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "id")

    /**
     * The list type is built with Types.newParameterizedType because Java erases the element type
     * at runtime. The same holds for the other list adapters below.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter<List<String>>(Types.newParameterizedType(
            List::class.java, String::class.java), emptySet(), "preparations")

    /**
     * One instance decodes calories, proteins, carbs and fats.
     */
    private val amountApiModelAdapter: JsonAdapter<AmountApiModel> =
        moshi.adapter<AmountApiModel>(AmountApiModel::class.java,
            emptySet(), "caloriesAmount")

    /**
     * Uses the primitive int type because cookingTime is a non-null Int, read from the
     * cookingTimeSec key.
     */
    private val integerAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(),
        "cookingTime")

    /**
     * Used for both essentialIngredients and toYourTasteIngredients, since both are lists of
     * IngredientApiModel.
     */
    private val listOfIngredientAdapter: JsonAdapter<List<IngredientApiModel>> =
        moshi.adapter<List<IngredientApiModel>>(Types.newParameterizedType(List::class.java, IngredientApiModel::class.java),
            emptySet(), "essentialIngredients")

    /**
     * Declared over the non-null type even though media is nullable. fromJson stores whatever this
     * adapter returns without a null check.
     */
    private val mediaAdapter: JsonAdapter<MediaApiModel> =
        moshi.adapter<MediaApiModel>(MediaApiModel::class.java,
            emptySet(), "media")

    /**
     * userRating is handled the same way: no null check follows its use.
     */
    private val userRatingAdapter: JsonAdapter<CustomRecipeDetailsApiModel.UserRating> =
        moshi.adapter<CustomRecipeDetailsApiModel.UserRating>(CustomRecipeDetailsApiModel.UserRating::class.java,
            emptySet(), "userRating")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "isFavorite")

    private val listOfPreparationStepAdapter: JsonAdapter<List<PreparationStepApiModel>> =
        moshi.adapter<List<PreparationStepApiModel>>(Types.newParameterizedType(List::class.java, PreparationStepApiModel::class.java), emptySet(),
            "preparationSteps")

    /**
     * Keys may arrive in any order, so each value waits in a local until the object closes. A
     * repeated key overwrites the earlier value.
     */
    public override fun fromJson(reader: JsonReader): CustomRecipeDetailsApiModel {
        var `id`: String? = null
        var `customRecipeId`: String? = null
        var `name`: String? = null
        var `preparations`: List<String>? = null
        var `caloriesAmount`: AmountApiModel? = null
        var `cookingTime`: Int? = null
        var `proteinsAmount`: AmountApiModel? = null
        var `carbsAmount`: AmountApiModel? = null
        var `fatsAmount`: AmountApiModel? = null
        var `essentialIngredients`: List<IngredientApiModel>? = null
        var `toYourTasteIngredients`: List<IngredientApiModel>? = null
        // media and userRating start null and stay null if their keys are absent, which the
        // constructor accepts.
        var `media`: MediaApiModel? = null
        var `userRating`: CustomRecipeDetailsApiModel.UserRating? = null
        var `isFavorite`: Boolean? = null
        var `preparationSteps`: List<PreparationStepApiModel>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For example, the key "cookingTimeSec" matches position 5, so integerAdapter reads it
            // into cookingTime. Any key not in options yields -1.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue drops the whole value, nested structures included, and leaves the
                    // reader on the next key.
                    reader.skipValue()
                }

                0 -> {
                    `id` = this.stringAdapter.fromJson(reader)
                    // A JSON null for a required key throws right away with both names. For
                    // example, "name": null fails here, not later as a missing key.
                    if (`id` == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                1 -> {
                    `customRecipeId` = this.stringAdapter.fromJson(reader)
                    if (`customRecipeId` == null) {
                        throw Util.unexpectedNull("customRecipeId", "customRecipeId",
                            reader)
                    }
                }

                2 -> {
                    `name` = this.stringAdapter.fromJson(reader)
                    if (`name` == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }

                3 -> {
                    `preparations` = this.listOfStringAdapter.fromJson(reader)
                    if (`preparations` == null) {
                        throw Util.unexpectedNull("preparations", "preparations",
                            reader)
                    }
                }

                4 -> {
                    `caloriesAmount` = this.amountApiModelAdapter.fromJson(reader)
                    if (`caloriesAmount` == null) {
                        throw Util.unexpectedNull("caloriesAmount", "calories",
                            reader)
                    }
                }

                5 -> {
                    `cookingTime` = this.integerAdapter.fromJson(reader)
                    if (`cookingTime` == null) {
                        throw Util.unexpectedNull("cookingTime", "cookingTimeSec",
                            reader)
                    }
                }

                6 -> {
                    `proteinsAmount` = this.amountApiModelAdapter.fromJson(reader)
                    if (`proteinsAmount` == null) {
                        throw Util.unexpectedNull("proteinsAmount", "proteins",
                            reader)
                    }
                }

                7 -> {
                    `carbsAmount` = this.amountApiModelAdapter.fromJson(reader)
                    if (`carbsAmount` == null) {
                        throw Util.unexpectedNull("carbsAmount", "carbs",
                            reader)
                    }
                }

                8 -> {
                    `fatsAmount` = this.amountApiModelAdapter.fromJson(reader)
                    if (`fatsAmount` == null) {
                        throw Util.unexpectedNull("fatsAmount", "fats",
                            reader)
                    }
                }

                9 -> {
                    `essentialIngredients` =
                            this.listOfIngredientAdapter.fromJson(reader)
                    // Only JSON null fails this check. An empty array passes, so either ingredient
                    // list may be empty.
                    if (`essentialIngredients` == null) {
                        throw Util.unexpectedNull("essentialIngredients",
                            "essentialIngredients", reader)
                    }
                }

                10 -> {
                    `toYourTasteIngredients` =
                            this.listOfIngredientAdapter.fromJson(reader)
                    if (`toYourTasteIngredients` == null) {
                        throw Util.unexpectedNull("toYourTasteIngredients",
                            "toYourTasteIngredients", reader)
                    }
                }

                // Whatever mediaAdapter returns, null included, is stored without a check.
                11 -> `media` = this.mediaAdapter.fromJson(reader)
                // userRating likewise keeps whatever its adapter returns, null included.
                12 -> `userRating` = this.userRatingAdapter.fromJson(reader)
                13 -> {
                    `isFavorite` = this.booleanAdapter.fromJson(reader)
                    if (`isFavorite` == null) {
                        throw Util.unexpectedNull("isFavorite", "favorite", reader)
                    }
                }

                14 -> {
                    `preparationSteps` =
                            this.listOfPreparationStepAdapter.fromJson(reader)
                    if (`preparationSteps` == null) {
                        throw Util.unexpectedNull("preparationSteps",
                            "preparationSteps", reader)
                    }
                }

            }
        }
        // After the closing brace, a required slot that is still null means its key never
        // appeared.
        reader.endObject()

        // Each check throws, so only the first missing key is reported. For example, an object
        // with every key except "favorite" passes eleven checks and then throws missingProperty
        // naming isFavorite and favorite.
        if (`id` == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (`customRecipeId` == null) {
            throw Util.missingProperty("customRecipeId", "customRecipeId",
                reader)
        }
        if (`name` == null) {
            throw Util.missingProperty("name", "name", reader)
        }
        if (`preparations` == null) {
            throw Util.missingProperty("preparations", "preparations", reader)
        }
        if (`caloriesAmount` == null) {
            throw Util.missingProperty("caloriesAmount", "calories", reader)
        }
        if (`cookingTime` == null) {
            throw Util.missingProperty("cookingTime", "cookingTimeSec", reader)
        }
        if (`proteinsAmount` == null) {
            throw Util.missingProperty("proteinsAmount", "proteins",
                reader)
        }
        if (`carbsAmount` == null) {
            throw Util.missingProperty("carbsAmount", "carbs", reader)
        }
        if (`fatsAmount` == null) {
            throw Util.missingProperty("fatsAmount", "fats", reader)
        }
        if (`essentialIngredients` == null) {
            throw Util.missingProperty("essentialIngredients",
                "essentialIngredients", reader)
        }
        if (`toYourTasteIngredients` == null) {
            throw Util.missingProperty("toYourTasteIngredients",
                "toYourTasteIngredients", reader)
        }
        // media and userRating are left out of these checks, which is why they may be absent.
        if (`isFavorite` == null) {
            throw Util.missingProperty("isFavorite", "favorite", reader)
        }
        if (`preparationSteps` == null) {
            throw Util.missingProperty("preparationSteps", "preparationSteps",
                reader)
        }
        // Smart casts from the checks above let each required local pass as non-null, while media
        // and userRating go in as nullable.
        return CustomRecipeDetailsApiModel(
            id = `id`,
            customRecipeId = `customRecipeId`,
            name = `name`,
            preparations = `preparations`,
            caloriesAmount = `caloriesAmount`,
            cookingTime = `cookingTime`,
            proteinsAmount = `proteinsAmount`,
            carbsAmount = `carbsAmount`,
            fatsAmount = `fatsAmount`,
            essentialIngredients = `essentialIngredients`,
            toYourTasteIngredients = `toYourTasteIngredients`,
            media = `media`,
            userRating = `userRating`,
            isFavorite = `isFavorite`,
            preparationSteps = `preparationSteps`,
        )
    }

    /**
     * A null value throws. To write null, wrap this adapter with nullSafe().
     */
    public override fun toJson(writer: JsonWriter, value_: CustomRecipeDetailsApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written under their JSON names, in the same order as options. For example,
        // cookingTime is written as cookingTimeSec and isFavorite as favorite.
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("customRecipeId")
        this.stringAdapter.toJson(writer, value_.customRecipeId)
        writer.name("name")
        this.stringAdapter.toJson(writer, value_.name)
        writer.name("preparations")
        this.listOfStringAdapter.toJson(writer, value_.preparations)
        writer.name("calories")
        this.amountApiModelAdapter.toJson(writer, value_.caloriesAmount)
        writer.name("cookingTimeSec")
        this.integerAdapter.toJson(writer, value_.cookingTime)
        writer.name("proteins")
        this.amountApiModelAdapter.toJson(writer, value_.proteinsAmount)
        writer.name("carbs")
        this.amountApiModelAdapter.toJson(writer, value_.carbsAmount)
        writer.name("fats")
        this.amountApiModelAdapter.toJson(writer, value_.fatsAmount)
        writer.name("essentialIngredients")
        this.listOfIngredientAdapter.toJson(writer, value_.essentialIngredients)
        writer.name("toYourTasteIngredients")
        this.listOfIngredientAdapter.toJson(writer, value_.toYourTasteIngredients)
        writer.name("media")
        // media and userRating are handed over even when null. Each key name is written first, so
        // how a null comes out rests with those adapters.
        this.mediaAdapter.toJson(writer, value_.media)
        writer.name("userRating")
        this.userRatingAdapter.toJson(writer, value_.userRating)
        writer.name("favorite")
        this.booleanAdapter.toJson(writer, value_.isFavorite)
        writer.name("preparationSteps")
        this.listOfPreparationStepAdapter.toJson(writer, value_.preparationSteps)
        writer.endObject()
    }

    /**
     * The capacity 49 is the exact result length: 21 characters of GeneratedJsonAdapter(, 27 of
     * the class name and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("CustomRecipeDetailsApiModel").append(')')
    }
}
