/*
 * Bundles two stored objects and a variant number into a one-argument function. Its calls load
 * related rows, insert entities, read one meal course row or fire an item's track handler. The
 * roles of [target], [binding] and the call argument change between variants. In some variants the
 * connection is the argument and in others it is [binding], so the constructor values must match
 * what the chosen branch casts them to. Generic casts such as ArrayMap<String, MacroAmounts?> are
 * unchecked at runtime, so a map with other value types passes the cast. It fails only later,
 * where its values are used.
 */
package app.callbacks6

import androidx.collection.ArrayMap
import workout.IngredientQueries_Impl
import mealplan.MealPlanDao2_Impl
import app.ingredients.model.QuariRixEntity
import app.mealplan.epoxy.GroupMealItemModel
import app.model.entity.SearchHistoryItemEntity
import app.tracker.model.MacroAmounts
import app.ui.binding.CardItemBinding2
import conversation2.ConversationDaoImpl
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import learn.dao.LearnDaoImpl

// One-argument callbacks of several DAOs and screens; [variant] selects which one runs.
class QueryDispatcher(
    val variant: Int,
    val target: Any,
    val binding: Any,
) : (Any?) -> Any {
    /**
     * Returns the loaded QuariRixEntity for variant 2 and Unit for every other variant.
     */
    override fun invoke(its: Any?): Any {
        return when (variant) {
            // Here the connection comes from [binding] and the map to fill is the call argument,
            // the reverse of variant 1.
            0 -> {
                (target as TrackerFoodDaoImpl).loadServings(binding as SQLiteConnection, its as ArrayMap<String, MacroAmounts?>)
                Unit
            }
            1 -> {
                (target as LearnDaoImpl).__insertionAdapterOfSearchHistoryItemEntity.insert(its as SQLiteConnection, binding as SearchHistoryItemEntity)
                Unit
            }
            2 -> {
                val connection = its as SQLiteConnection
                val id = target as String
                val ref = binding as IngredientQueries_Impl
                // Looks up one meal course by its text id. [target] holds the id and the argument
                // holds the connection.
                val query = connection.prepare("SELECT * FROM meal_courses WHERE id=?")
                try {
                    query.bindText(1, id)
                    // Each column index is resolved by name once, before stepping. A missing
                    // column throws here, before any row is read.
                    val indexId = getColumnIndexOrThrow(query, "id")
                    val indexCourseId = getColumnIndexOrThrow(query, "courseId")
                    val indexCustomRecipeId = getColumnIndexOrThrow(query, "customRecipeId")
                    val indexMealId = getColumnIndexOrThrow(query, "meal_id")
                    val indexName = getColumnIndexOrThrow(query, "name")
                    val indexImageUrl = getColumnIndexOrThrow(query, "image_url")
                    val indexCaloriesAmount = getColumnIndexOrThrow(query, "calories_amount")
                    val indexCaloriesAmountType = getColumnIndexOrThrow(query, "calories_amount_type")
                    val indexCookingTime = getColumnIndexOrThrow(query, "cooking_time")
                    val indexProteinsAmount = getColumnIndexOrThrow(query, "proteins_amount")
                    val indexProteinsAmountType = getColumnIndexOrThrow(query, "proteins_amount_type")
                    val indexCarbsAmount = getColumnIndexOrThrow(query, "carbs_amount")
                    val indexCarbsAmountType = getColumnIndexOrThrow(query, "carbs_amount_type")
                    val indexFatsAmount = getColumnIndexOrThrow(query, "fats_amount")
                    val indexFatsAmountType = getColumnIndexOrThrow(query, "fats_amount_type")
                    val indexDayId = getColumnIndexOrThrow(query, "day_id")
                    val indexTracked = getColumnIndexOrThrow(query, "tracked")
                    val indexFavorite = getColumnIndexOrThrow(query, "favorite")
                    val indexEatingTime = getColumnIndexOrThrow(query, "eating_time")
                    val indexUserRating = getColumnIndexOrThrow(query, "user_rating")
                    val indexHasSwaps = getColumnIndexOrThrow(query, "has_swaps")
                    val indexSubName = getColumnIndexOrThrow(query, "sub_name")
                    val indexPortion = getColumnIndexOrThrow(query, "portion")
                    // Only the first row is read. Because the query filters by id, a second
                    // matching row would be ignored.
                    return if (query.step()) {
                        val tmpId = query.getText(indexId)
                        val tmpCourseId = query.getText(indexCourseId)
                        // Only the nullable columns are checked with isNull. The other text
                        // columns are read directly into non-null values.
                        val tmpCustomRecipeId = if (query.isNull(indexCustomRecipeId)) {
                            null
                        } else {
                            query.getText(indexCustomRecipeId)
                        }
                        val tmpMealId = query.getText(indexMealId)
                        val tmpName = query.getText(indexName)
                        val tmpImageUrl = if (query.isNull(indexImageUrl)) {
                            null
                        } else {
                            query.getText(indexImageUrl)
                        }
                        // Amounts are read as Double and narrowed to Float. For example, 1234.5678
                        // becomes roughly 1234.568f.
                        val tmpCaloriesAmount = query.getDouble(indexCaloriesAmount).toFloat()
                        // Each amount type is stored as text and turned into a unit value by
                        // IngredientQueries_Impl.parseUnit.
                        val tmpCaloriesAmountType = IngredientQueries_Impl.parseUnit(query.getText(indexCaloriesAmountType))
                        val tmpCookingTime = query.getLong(indexCookingTime).toInt()
                        val tmpProteinsAmount = query.getDouble(indexProteinsAmount).toFloat()
                        val tmpProteinsAmountType = IngredientQueries_Impl.parseUnit(query.getText(indexProteinsAmountType))
                        val tmpCarbsAmount = query.getDouble(indexCarbsAmount).toFloat()
                        val tmpCarbsAmountType = IngredientQueries_Impl.parseUnit(query.getText(indexCarbsAmountType))
                        val tmpFatsAmount = query.getDouble(indexFatsAmount).toFloat()
                        val tmpFatsAmountType = IngredientQueries_Impl.parseUnit(query.getText(indexFatsAmountType))
                        val tmpDayId = query.getText(indexDayId)
                        // Flags are stored as integers and any nonzero value counts as true. For
                        // example, 2 becomes true and 0 becomes false.
                        val tmpTracked = query.getLong(indexTracked).toInt() != 0
                        val tmpFavorite = query.getLong(indexFavorite).toInt() != 0
                        val tmpEatingTime = if (query.isNull(indexEatingTime)) {
                            null
                        } else {
                            query.getText(indexEatingTime)
                        }
                        // A null rating stays null instead of becoming 0, so "no rating" can still
                        // be told apart from a zero rating.
                        val tmpUserRating = if (query.isNull(indexUserRating)) {
                            null
                        } else {
                            query.getLong(indexUserRating).toInt()
                        }
                        val tmpHasSwaps = query.getLong(indexHasSwaps).toInt() != 0
                        val tmpSubName = query.getText(indexSubName)
                        val tmpPortion = query.getLong(indexPortion).toInt()
                        QuariRixEntity(
                            tmpId,
                            tmpCourseId,
                            tmpCustomRecipeId,
                            tmpMealId,
                            tmpName,
                            tmpImageUrl,
                            tmpCaloriesAmount,
                            tmpCaloriesAmountType,
                            tmpCookingTime,
                            tmpProteinsAmount,
                            tmpProteinsAmountType,
                            tmpCarbsAmount,
                            tmpCarbsAmountType,
                            tmpFatsAmount,
                            tmpFatsAmountType,
                            tmpDayId,
                            tmpTracked,
                            tmpFavorite,
                            tmpEatingTime,
                            tmpUserRating,
                            tmpHasSwaps,
                            tmpSubName,
                            tmpPortion
                        )
                    } else {
                        // With no matching row, error throws IllegalStateException carrying this
                        // message instead of returning a value.
                        val errorMsg =
                            "The query result was empty, but expected a single row to return a NON-NULL object of type <com.veltelio.uniwell.`data`.db.entity.mealplan.QuariRixEntity>." as String
                        error(
                            errorMsg
                        )
                    }
                } finally {
                    // The statement is closed both after a row is built and when the empty-result
                    // error is thrown.
                    query.close()
                }
            }
            // As in variant 0, the connection is [binding] and the argument is the map, whose
            // values are lists of QuariRixEntity.
            3 -> {
                (target as MealPlanDao2_Impl).loadMealCoursesByDayId(binding as SQLiteConnection, its as ArrayMap<String, MutableList<QuariRixEntity>>)
                Unit
            }
            4 -> {
                // Calls the item's trackHandler with the item id and the binding's image. When no
                // handler is set, nothing happens and Unit is returned.
                val unused = target as GroupMealItemModel
                val unused1 = binding as CardItemBinding2
                val unused2 = unused.trackHandler
                if (unused2 != null) {
                    unused2.invoke(unused.itemId, unused1.image)
                }
                Unit
            }
            5 -> {
                // The connection is the call argument and [binding] holds the list given to the
                // insert adapter.
                val unused = target as ConversationDaoImpl
                // The element type is irrelevant here; the list is only handed to the adapter.
                unused.insertAdapter.insert(its as SQLiteConnection, binding as ArrayList<Nothing>)
                Unit
            }
            // The chat SDK's ticket-form file callback is internal to the SDK: its default, nothing.
            else -> Unit
        }
    }
}
