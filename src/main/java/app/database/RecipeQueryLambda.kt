/*
 * Bundles four unrelated callbacks in one function object, chosen by kind. Kind 0 reads every
 * custom recipe row into entities, 1 writes part of a size into an int state, 2 passes an Int on
 * to the captured object, and any other kind tests a quiz option against a set of restrictions.
 * The captured value and the argument are cast to the types each kind expects, so a mismatch
 * throws ClassCastException.
 */
package app.database

import app.ingredients.model.CustomRecipeEntity
import app.json.adapters.StringListUtils
import app.quiz.QuizOption
import androidx.compose.ui.unit.IntSize
import androidx.compose.runtime.MutableIntState

class RecipeQueryLambda(val captured: Any, val kind: Int) : (Any) -> Any {
    override fun invoke(argument: Any): Any {
        return when (kind) {
            // Expects an open SQLite connection and captures the DAO only for its amount-type
            // conversion. Column indexes are resolved once by name before the loop, and a missing
            // column makes getColumnIndexOrThrow throw before any row is read.
            0 -> run {
                val connection = argument as androidx.sqlite.SQLiteConnection
                val thisDao = captured as CustomRecipeDaoImpl
                val query = "SELECT * FROM custom_recipe"
                connection.prepare(query).use { statement ->
                    val idID = androidx.room.util.getColumnIndexOrThrow(statement, "custom_recipe_id")
                    val recipeIdID = androidx.room.util.getColumnIndexOrThrow(statement, "id")
                    val nameID = androidx.room.util.getColumnIndexOrThrow(statement, "name")
                    val imageID = androidx.room.util.getColumnIndexOrThrow(statement, "image")
                    val caloriesAmountID =
                        androidx.room.util.getColumnIndexOrThrow(statement, "calories_amount")
                    val caloriesAmountTypeID =
                        androidx.room.util.getColumnIndexOrThrow(statement, "calories_amount_type")
                    val cookingTimeID = androidx.room.util.getColumnIndexOrThrow(statement, "cooking_time")
                    val proteinsAmountID =
                        androidx.room.util.getColumnIndexOrThrow(statement, "proteins_amount")
                    val proteinsAmountTypeID =
                        androidx.room.util.getColumnIndexOrThrow(statement, "proteins_amount_type")
                    val carbsAmountID = androidx.room.util.getColumnIndexOrThrow(statement, "carbs_amount")
                    val carbsAmountTypeID =
                        androidx.room.util.getColumnIndexOrThrow(statement, "carbs_amount_type")
                    val fatsAmountID = androidx.room.util.getColumnIndexOrThrow(statement, "fats_amount")
                    val fatsAmountTypeID =
                        androidx.room.util.getColumnIndexOrThrow(statement, "fats_amount_type")
                    val preparationStepsID =
                        androidx.room.util.getColumnIndexOrThrow(statement, "preparation_steps")
                    val isFavoriteID = androidx.room.util.getColumnIndexOrThrow(statement, "favorite")
                    val eatingTimeID = androidx.room.util.getColumnIndexOrThrow(statement, "eating_time")
                    val userRatingID = androidx.room.util.getColumnIndexOrThrow(statement, "user_rating")
                    val items = mutableListOf<CustomRecipeEntity>()
                    while (statement.step()) {
                        // The id, name and amount-type columns are read without a NULL check, so
                        // these columns are expected to always hold values.
                        val customRecipeID = statement.getText(idID)
                        val _tmpRecipeId =
                            if (statement.isNull(recipeIdID)) null else statement.getText(recipeIdID)
                        val _tmpName = statement.getText(nameID)
                        val _tmpImage = if (statement.isNull(imageID)) null else statement.getText(imageID)
                        // Amounts are read as doubles and narrowed to Float, and each unit column
                        // is text turned into a type by the DAO's toAmountType.
                        val _tmpCaloriesAmount = statement.getDouble(caloriesAmountID).toFloat()
                        val _tmpStringCaloriesAmountType = statement.getText(caloriesAmountTypeID)
                        val _tmpCaloriesAmountType =
                            thisDao.toAmountType(_tmpStringCaloriesAmountType)
                        val _tmpCookingTime = statement.getLong(cookingTimeID).toInt()
                        val _tmpProteinsAmount = statement.getDouble(proteinsAmountID).toFloat()
                        val _tmpStringProteinsAmountType = statement.getText(proteinsAmountTypeID)
                        val _tmpProteinsAmountType =
                            thisDao.toAmountType(_tmpStringProteinsAmountType)
                        val _tmpCarbsAmount = statement.getDouble(carbsAmountID).toFloat()
                        val _tmpStringCarbsAmountType = statement.getText(carbsAmountTypeID)
                        val _tmpCarbsAmountType =
                            thisDao.toAmountType(_tmpStringCarbsAmountType)
                        val _tmpFatsAmount = statement.getDouble(fatsAmountID).toFloat()
                        val _tmpStringFatsAmountType = statement.getText(fatsAmountTypeID)
                        val _tmpFatsAmountType =
                            thisDao.toAmountType(_tmpStringFatsAmountType)
                        // A NULL preparation_steps value is passed on as null, leaving the null
                        // case to splitToStringList.
                        val _tmpStringListPreparationSteps =
                            if (statement.isNull(preparationStepsID)) null else statement.getText(
                                preparationStepsID
                            )
                        val _tmpListPreparationSteps =
                            StringListUtils.splitToStringList(_tmpStringListPreparationSteps)
                        // favorite is stored as an integer, and any non-zero value reads as true,
                        // so 1 and 2 both mean favorite.
                        val _tmpIsFavorite = statement.getLong(isFavoriteID).toInt() != 0
                        val _tmpEatingTime =
                            if (statement.isNull(eatingTimeID)) null else statement.getText(eatingTimeID)
                        // isNull is checked first because SQLite's getLong on a NULL gives 0,
                        // which would turn a missing rating into a rating of 0.
                        val _tmpUserRating =
                            if (statement.isNull(userRatingID)) null else statement.getLong(userRatingID)
                                .toInt()
                        val item = CustomRecipeEntity(
                            customRecipeId = customRecipeID,
                            recipeId = _tmpRecipeId,
                            name = _tmpName,
                            image = _tmpImage,
                            caloriesAmount = _tmpCaloriesAmount,
                            caloriesAmountType = _tmpCaloriesAmountType,
                            cookingTimeMin = _tmpCookingTime,
                            proteinsAmount = _tmpProteinsAmount,
                            proteinsAmountType = _tmpProteinsAmountType,
                            carbsAmount = _tmpCarbsAmount,
                            carbsAmountType = _tmpCarbsAmountType,
                            fatsAmount = _tmpFatsAmount,
                            fatsAmountType = _tmpFatsAmountType,
                            listPreparationSteps = _tmpListPreparationSteps,
                            isFavorite = _tmpIsFavorite,
                            eatingTime = _tmpEatingTime,
                            userRating = _tmpUserRating,
                        )
                        items.add(item)
                    }
                    // A table with no rows yields an empty list, never null.
                    items
                }
            }
            1 -> run {
                // Masking keeps only the low half before narrowing: for example,
                // 0x00000064000000C8 becomes 200 (0xC8), and the high half is dropped.
                val size = argument as IntSize
                val bottomBarHeight = captured as MutableIntState
                // keep only the low 32 bits of the packed value
                bottomBarHeight.d(
                    size.a
                        .and(0xffffffffL)
                        .toInt(),
                )
            }
            2 -> run {
                val value = argument as Int
                val target = captured as kotlin.text.f_2.b
                target.f(value)
            }
            else -> run {
                // Returns true when at least one of the option's restrictions is in the captured
                // set. With {"gluten","nuts"} and option restrictions ["nuts"], the result is
                // true. A null extra or a null restriction list counts as empty, so the result is
                // false.
                val groupItem = argument as QuizOption
                val restrictions = captured as LinkedHashSet<String>
                restrictions
                    .intersect(groupItem.extra?.restrictions.orEmpty())
                    .isNotEmpty()
            }
        }
    }
}
