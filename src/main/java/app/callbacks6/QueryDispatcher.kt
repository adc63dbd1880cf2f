package app.callbacks6

import a0.a_2
import app.database.MealDaoImpl
import app.database.MealPlanDao_Impl
import app.ingredients.model.QuariRix
import app.mealplan.epoxy.GroupMealItemModel
import app.model.entity.SearchHistoryItemEntity
import app.tracker.model.MacroAmounts
import app.ui.binding.CardItemBinding2
import conversation2.ConversationDaoImpl
import d5.n_2
import i5.b_2
import io.intercom.android.sdk.survey.ui.questiontype.AnswerClickData
import io.intercom.android.sdk.tickets.create.model.CreateTicketViewModel
import learn.dao.LearnDaoImpl

// One-argument callbacks of several DAOs and screens; [variant] selects which one runs.
class QueryDispatcher(
    val variant: Int,
    val target: Any,
    val binding: Any,
) : (Any?) -> Any {
    /**
     * [target], [binding] and [its] mean different things per variant, and each branch casts them
     * accordingly; a wrong combination fails with ClassCastException.
     */
    override fun invoke(its: Any?): Any {
        return when (variant) {
            // Fills the map of serving ids with their rows on the given connection.
            0 -> {
                (target as TrackerFoodDaoImpl).loadServingsById(binding as b_2, its as a_2<String, MacroAmounts?>)
                Unit
            }
            1 -> {
                (target as LearnDaoImpl).searchHistoryInsertAdapter.d(its as b_2, binding as SearchHistoryItemEntity)
                Unit
            }
            // Loads one meal course by id; [its] is the connection, [target] the id and [binding]
            // the DAO that converts amount types.
            2 -> {
                val connection = its as b_2
                val id = target as String
                val ref = binding as MealDaoImpl
                val query = connection.l1("SELECT * FROM meal_courses WHERE id=?")
                try {
                    query.x(1, id)
                    val indexId = n_2.d(query, "id")
                    val indexCourseId = n_2.d(query, "courseId")
                    val indexCustomRecipeId = n_2.d(query, "customRecipeId")
                    val indexMealId = n_2.d(query, "meal_id")
                    val indexName = n_2.d(query, "name")
                    val indexImageUrl = n_2.d(query, "image_url")
                    val indexCaloriesAmount = n_2.d(query, "calories_amount")
                    val indexCaloriesAmountType = n_2.d(query, "calories_amount_type")
                    val indexCookingTime = n_2.d(query, "cooking_time")
                    val indexProteinsAmount = n_2.d(query, "proteins_amount")
                    val indexProteinsAmountType = n_2.d(query, "proteins_amount_type")
                    val indexCarbsAmount = n_2.d(query, "carbs_amount")
                    val indexCarbsAmountType = n_2.d(query, "carbs_amount_type")
                    val indexFatsAmount = n_2.d(query, "fats_amount")
                    val indexFatsAmountType = n_2.d(query, "fats_amount_type")
                    val indexDayId = n_2.d(query, "day_id")
                    val indexTracked = n_2.d(query, "tracked")
                    val indexFavorite = n_2.d(query, "favorite")
                    val indexEatingTime = n_2.d(query, "eating_time")
                    val indexUserRating = n_2.d(query, "user_rating")
                    val indexHasSwaps = n_2.d(query, "has_swaps")
                    val indexSubName = n_2.d(query, "sub_name")
                    val indexPortion = n_2.d(query, "portion")
                    // At most the first row is read, since the id is expected to be unique.
                    return if (query.h1()) {
                        val tmpId = query.P0(indexId)
                        val tmpCourseId = query.P0(indexCourseId)
                        // Nullable columns are checked for SQL NULL first, because reading them as
                        // text or numbers would not give null.
                        val tmpCustomRecipeId = if (query.B(indexCustomRecipeId)) {
                            null
                        } else {
                            query.P0(indexCustomRecipeId)
                        }
                        val tmpMealId = query.P0(indexMealId)
                        val tmpName = query.P0(indexName)
                        val tmpImageUrl = if (query.B(indexImageUrl)) {
                            null
                        } else {
                            query.P0(indexImageUrl)
                        }
                        val tmpCaloriesAmount = query.getDouble(indexCaloriesAmount).toFloat()
                        // Each amount has its own unit column, converted through the DAO so stored
                        // strings map to the same type values.
                        val tmpCaloriesAmountType = ref.stringToAmountType(query.P0(indexCaloriesAmountType))
                        // Cooking time is read as a 64-bit value and truncated to Int; values
                        // beyond Int range wrap.
                        val tmpCookingTime = query.getLong(indexCookingTime).toInt()
                        val tmpProteinsAmount = query.getDouble(indexProteinsAmount).toFloat()
                        val tmpProteinsAmountType = ref.stringToAmountType(query.P0(indexProteinsAmountType))
                        val tmpCarbsAmount = query.getDouble(indexCarbsAmount).toFloat()
                        val tmpCarbsAmountType = ref.stringToAmountType(query.P0(indexCarbsAmountType))
                        val tmpFatsAmount = query.getDouble(indexFatsAmount).toFloat()
                        val tmpFatsAmountType = ref.stringToAmountType(query.P0(indexFatsAmountType))
                        val tmpDayId = query.P0(indexDayId)
                        // Booleans are stored as integers, and any nonzero value counts as true.
                        val tmpTracked = query.getLong(indexTracked).toInt() != 0
                        val tmpFavorite = query.getLong(indexFavorite).toInt() != 0
                        val tmpEatingTime = if (query.B(indexEatingTime)) {
                            null
                        } else {
                            query.P0(indexEatingTime)
                        }
                        val tmpUserRating = if (query.B(indexUserRating)) {
                            null
                        } else {
                            query.getLong(indexUserRating).toInt()
                        }
                        val tmpHasSwaps = query.getLong(indexHasSwaps).toInt() != 0
                        val tmpSubName = query.P0(indexSubName)
                        val tmpPortion = query.getLong(indexPortion).toInt()
                        QuariRix(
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
                        // An empty result is an error rather than null, because callers expect a
                        // non-null course.
                        val errorMsg =
                            "The query result was empty, but expected a single row to return a NON-NULL object of type <com.veltelio.uniwell.`data`.db.entity.mealplan.QuariRixEntity>." as String
                        error(
                            errorMsg
                        )
                    }
                } finally {
                    // Closed in finally so both the normal return and the empty-result throw
                    // release the statement.
                    query.close()
                }
            }
            // Fills the day-id map with the meal courses of each day.
            3 -> {
                (target as MealPlanDao_Impl).loadMealCoursesByDayId(binding as b_2, its as a_2<String, ArrayList<QuariRix>>)
                Unit
            }
            4 -> {
                val unused = target as GroupMealItemModel
                val unused1 = binding as CardItemBinding2
                val unused2 = unused.trackHandler
                // Nothing happens when no track handler is set; otherwise it gets the item id and
                // the image view.
                if (unused2 != null) {
                    unused2.invoke(unused.itemId, unused1.image)
                }
                Unit
            }
            5 -> {
                val unused = target as ConversationDaoImpl
                // The element type is irrelevant here; the list is only handed to the adapter.
                unused.insertAdapter.c(its as b_2, binding as ArrayList<Nothing>)
                Unit
            }
            else -> {
                val unused = target as CreateTicketViewModel
                val unused1 = its as CreateTicketViewModel.CreateTicketFormUiState.Content
                CreateTicketViewModel.d(binding as AnswerClickData, unused, unused1)
            }
        }
    }
}
