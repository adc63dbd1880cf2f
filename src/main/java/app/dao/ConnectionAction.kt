/*
 * Packs several small callbacks into one function object that holds a kind number and two captured
 * values, receiver and argument. Most kinds take an SQLiteConnection as input and pass the
 * captured entity or list to an insert or update adapter on the captured DAO, returning Unit. Kind
 * 5 runs a query that loads one meal course row together with its ingredients and preparation
 * steps. Other kinds forward the input to a captured function or a quiz controller. The last
 * branch swaps roles, taking the map as input and the connection as argument. Callers such as
 * ProductAccessDaoImpl.save choose the kind and must pass matching types, because each branch
 * casts without checking.
 */
package app.dao

import androidx.collection.ArrayMap
import androidx.compose.runtime.DisposableEffectScope
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.achievements6.AchievementDaoImpl
import achievementmodel.Achievement
import productaccess.local.ProductAccess
import app.callbacks6.TrackerFoodDaoImpl
import app.chat.sessions.ConsultationChatSessionDaoImpl
import app.chat2.ChatSessionEntity
import app.compound.IngredientCompoundEntity
import workout.IngredientQueries_Impl
import app.database.dao.RelationDaoImpl
import app.database.dao.WorkoutSetDao2
import app.ids.ArticleCategoryIds
import app.ingredients.model.QuariRixEntity
import app.ingredients.model.QuariRixNote
import app.mealplan.model.QuariRixDetails
import app.model.entity.LearnItemProgress
import app.quiz.QuizOption
import app.quiz.QuizRestriction
import app.tracker.dao.DiaryDao
import app.tracker.model.DiaryFoodEntry
import workout.RelationEntry
import com.veltelio.uniwell.presentation.quiz.adapter.epoxy.CommonQuizController
import learn.dao.LearnDaoImpl
import app.mealplan.diary.MealPlanSection

/**
 * Callback with two captured values; [kind] selects which action runs.
 */
internal class ConnectionAction(
    val kind: Int,
    val receiver: Any,
    val argument: Any,
) : (Any?) -> Any? {
    /**
     * A kind paired with the wrong receiver or input type throws ClassCastException at the cast.
     * Casts to List<...> or Function2<...> check only the raw type at runtime, and the suppression
     * covers those generic casts.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        // Any kind below 0 or above 11 reaches the last branch and is treated as the map-loading
        // case.
        return when (kind) {
            // Kind 0, used by ProductAccessDaoImpl.save, writes the whole list through the INSERT
            // OR REPLACE adapter. It uses the connection that save opened as a transaction, so all
            // rows share that one transaction.
            0 -> {
                val connection = input as SQLiteConnection
                (receiver as ProductAccessDaoImpl)
                    .insertAdapter
                    .insert(connection, argument as List<ProductAccess>)
                // The branch yields Unit explicitly, so every write kind returns the same value
                // whatever the adapter call produces.
                Unit
            }
            // Kind 1 inserts a single ArticleCategoryIds through the relation DAO's adapter, not a
            // list.
            1 -> {
                val connection = input as SQLiteConnection
                (receiver as RelationDaoImpl)
                    .__insertAdapterOfArticleCategoryIds
                    .insert(connection, argument as ArticleCategoryIds)
                Unit
            }
            // Kinds 2 to 4 apply an update adapter's handle to one entity on the given connection.
            // The row count that handle returns is dropped, and Unit is returned in its place.
            2 -> {
                val connection = input as SQLiteConnection
                (receiver as WorkoutSetDao2)
                    .updateAdapter
                    .handle(connection, argument as RelationEntry)
                Unit
            }
            3 -> {
                val connection = input as SQLiteConnection
                (receiver as TrackerFoodDaoImpl)
                    .__updateAdapterOfTrackedFoodRecordEntity
                    .handle(connection, argument as DiaryFoodEntry)
                Unit
            }
            4 -> {
                val connection = input as SQLiteConnection
                (receiver as LearnDaoImpl)
                    .__updateAdapterOfLearnItemProgress
                    .handle(connection, argument as LearnItemProgress)
                Unit
            }
            // Kind 5 loads one meal course by id together with its relations, using two passes
            // over the same statement. The first pass collects keys, then the relations are
            // bulk-loaded, then the second pass builds the result.
            5 -> {
                val connection = input as SQLiteConnection
                // Here receiver is the id string and argument is the DAO, the reverse of the write
                // kinds, where receiver is the DAO.
                val courseId = receiver as String
                val dao = argument as IngredientQueries_Impl
                
                val _sql = "SELECT * FROM meal_courses WHERE id=?"
                val _stmt = connection.prepare(_sql)
                try {
                    // Bind indexes start at 1, so the single ? in the query takes index 1.
                    var _argIndex = 1
                    _stmt.bindText(_argIndex, courseId)
                    // Each column index is looked up by name once, before any row is stepped. A
                    // missing column therefore throws before any row is read.
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfCourseId = getColumnIndexOrThrow(_stmt, "courseId")
                    val _columnIndexOfCustomRecipeId = getColumnIndexOrThrow(_stmt, "customRecipeId")
                    val _columnIndexOfMealId = getColumnIndexOrThrow(_stmt, "meal_id")
                    val _columnIndexOfName = getColumnIndexOrThrow(_stmt, "name")
                    val _columnIndexOfImageUrl = getColumnIndexOrThrow(_stmt, "image_url")
                    val _columnIndexOfCaloriesAmount = getColumnIndexOrThrow(_stmt, "calories_amount")
                    val _columnIndexOfCaloriesAmountType = getColumnIndexOrThrow(_stmt, "calories_amount_type")
                    val _columnIndexOfCookingTime = getColumnIndexOrThrow(_stmt, "cooking_time")
                    val _columnIndexOfProteinsAmount = getColumnIndexOrThrow(_stmt, "proteins_amount")
                    val _columnIndexOfProteinsAmountType = getColumnIndexOrThrow(_stmt, "proteins_amount_type")
                    val _columnIndexOfCarbsAmount = getColumnIndexOrThrow(_stmt, "carbs_amount")
                    val _columnIndexOfCarbsAmountType = getColumnIndexOrThrow(_stmt, "carbs_amount_type")
                    val _columnIndexOfFatsAmount = getColumnIndexOrThrow(_stmt, "fats_amount")
                    val _columnIndexOfFatsAmountType = getColumnIndexOrThrow(_stmt, "fats_amount_type")
                    val _columnIndexOfDayId = getColumnIndexOrThrow(_stmt, "day_id")
                    val _columnIndexOfTracked = getColumnIndexOrThrow(_stmt, "tracked")
                    val _columnIndexOfFavorite = getColumnIndexOrThrow(_stmt, "favorite")
                    val _columnIndexOfEatingTime = getColumnIndexOrThrow(_stmt, "eating_time")
                    val _columnIndexOfUserRating = getColumnIndexOrThrow(_stmt, "user_rating")
                    val _columnIndexOfHasSwaps = getColumnIndexOrThrow(_stmt, "has_swaps")
                    val _columnIndexOfSubName = getColumnIndexOrThrow(_stmt, "sub_name")
                    val _columnIndexOfPortion = getColumnIndexOrThrow(_stmt, "portion")
                    // Two ArrayMaps hold one list per key: ingredients are keyed by the row's id,
                    // preparation steps by its courseId. The lists start empty and are filled by
                    // the DAO loaders between the passes.
                    val _collectionIngredients = ArrayMap<String, MutableList<IngredientCompoundEntity>>()
                    val _collectionPreparationSteps = ArrayMap<String, MutableList<QuariRixNote>>()
                    // The first pass visits every matching row only to register keys. A key that
                    // is already present keeps its existing list, so each distinct key maps to
                    // exactly one list.
                    while (_stmt.step()) {
                        val _tmpKey = _stmt.getText(_columnIndexOfId)
                        if (!_collectionIngredients.containsKey(_tmpKey)) {
                            _collectionIngredients.put(_tmpKey, ArrayList())
                        }
                        // Steps are keyed by courseId rather than id, so rows that share a
                        // courseId also share one steps list.
                        val _tmpKey_1 = _stmt.getText(_columnIndexOfCourseId)
                        if (!_collectionPreparationSteps.containsKey(_tmpKey_1)) {
                            _collectionPreparationSteps.put(_tmpKey_1, ArrayList())
                        }
                    }
                    // reset rewinds the statement so the next step starts again at the first row.
                    // The bound id stays in place, so the second pass sees the same rows.
                    _stmt.reset()
                    // The loaders run while the statement is rewound and fill the lists in place.
                    // When no row matched, both maps are passed empty.
                    dao.loadIngredients(connection, _collectionIngredients)
                    dao.loadPreparationSteps(connection, _collectionPreparationSteps)
                    val _result: QuariRixDetails?
                    if (_stmt.step()) {
                        val _tmpId = _stmt.getText(_columnIndexOfId)
                        val _tmpCourseId = _stmt.getText(_columnIndexOfCourseId)
                        val _tmpCustomRecipeId: String?
                        if ((_stmt.isNull(_columnIndexOfCustomRecipeId))) {
                            _tmpCustomRecipeId = null
                        } else {
                            _tmpCustomRecipeId = _stmt.getText(_columnIndexOfCustomRecipeId)
                        }
                        val _tmpMealId = _stmt.getText(_columnIndexOfMealId)
                        val _tmpName = _stmt.getText(_columnIndexOfName)
                        val _tmpImageUrl: String?
                        if ((_stmt.isNull(_columnIndexOfImageUrl))) {
                            _tmpImageUrl = null
                        } else {
                            _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
                        }
                        // Amounts are stored as doubles and narrowed to Float, for example 412.5
                        // stays 412.5f. Their unit columns are converted with parseUnit.
                        val _tmpCaloriesAmount = _stmt.getDouble(_columnIndexOfCaloriesAmount).toFloat()
                        val _tmpCaloriesAmountType = IngredientQueries_Impl.parseUnit(_stmt.getText(_columnIndexOfCaloriesAmountType))
                        // Cooking time, user rating and portion are read as Long and then
                        // converted to Int with toInt.
                        val _tmpCookingTime = _stmt.getLong(_columnIndexOfCookingTime).toInt()
                        val _tmpProteinsAmount = _stmt.getDouble(_columnIndexOfProteinsAmount).toFloat()
                        val _tmpProteinsAmountType = IngredientQueries_Impl.parseUnit(_stmt.getText(_columnIndexOfProteinsAmountType))
                        val _tmpCarbsAmount = _stmt.getDouble(_columnIndexOfCarbsAmount).toFloat()
                        val _tmpCarbsAmountType = IngredientQueries_Impl.parseUnit(_stmt.getText(_columnIndexOfCarbsAmountType))
                        val _tmpFatsAmount = _stmt.getDouble(_columnIndexOfFatsAmount).toFloat()
                        val _tmpFatsAmountType = IngredientQueries_Impl.parseUnit(_stmt.getText(_columnIndexOfFatsAmountType))
                        val _tmpDayId = _stmt.getText(_columnIndexOfDayId)
                        // Flags are stored as integers, and any nonzero value reads as true, for
                        // example 2 gives true and 0 gives false.
                        val _tmpTracked = _stmt.getLong(_columnIndexOfTracked).toInt() != 0
                        val _tmpFavorite = _stmt.getLong(_columnIndexOfFavorite).toInt() != 0
                        val _tmpEatingTime: String?
                        if ((_stmt.isNull(_columnIndexOfEatingTime))) {
                            _tmpEatingTime = null
                        } else {
                            _tmpEatingTime = _stmt.getText(_columnIndexOfEatingTime)
                        }
                        val _tmpUserRating: Int?
                        if ((_stmt.isNull(_columnIndexOfUserRating))) {
                            _tmpUserRating = null
                        } else {
                            _tmpUserRating = _stmt.getLong(_columnIndexOfUserRating).toInt()
                        }
                        val _tmpHasSwaps = _stmt.getLong(_columnIndexOfHasSwaps).toInt() != 0
                        val _tmpSubName = _stmt.getText(_columnIndexOfSubName)
                        val _tmpPortion = _stmt.getLong(_columnIndexOfPortion).toInt()
                        val _tmpQuariRix = QuariRixEntity(_tmpId,_tmpCourseId,_tmpCustomRecipeId,_tmpMealId,_tmpName,_tmpImageUrl,_tmpCaloriesAmount,_tmpCaloriesAmountType,_tmpCookingTime,_tmpProteinsAmount,_tmpProteinsAmountType,_tmpCarbsAmount,_tmpCarbsAmountType,_tmpFatsAmount,_tmpFatsAmountType,_tmpDayId,_tmpTracked,_tmpFavorite,_tmpEatingTime,_tmpUserRating,_tmpHasSwaps,_tmpSubName,_tmpPortion)
                        // getValue finds a list here because the first pass inserted this same
                        // row's id and courseId. The lists returned are the ones the loaders
                        // filled.
                        val _tmpIngredientsCollection = _collectionIngredients.getValue(_stmt.getText(_columnIndexOfId))
                        val _tmpPreparationStepsCollection = _collectionPreparationSteps.getValue(_stmt.getText(_columnIndexOfCourseId))
                        _result = QuariRixDetails(_tmpQuariRix,_tmpIngredientsCollection,_tmpPreparationStepsCollection)
                    } else {
                        // When no row matches, the result is null, and finally still closes the
                        // statement.
                        _result = null
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
            // Kind 6 inserts one chat session entity through the consultation chat DAO's adapter.
            6 -> {
                val connection = input as SQLiteConnection
                (receiver as ConsultationChatSessionDaoImpl)
                    .__insertAdapterOfChatSessionEntity
                    .insert(connection, argument as ChatSessionEntity)
                Unit
            }
            // Kind 7 treats the input as an Int index and calls the captured two-argument function
            // with argument first and the index second. For example, input 3 becomes
            // receiver(argument, 3).
            7 -> {
                val index = input as Int
                (receiver as Function2<Any?, Int, Unit>)
                    .invoke(argument, index)
                Unit
            }
            // 8 and 9 are the chat SDK's own callbacks (voice input lifecycle effect, create-ticket
            // form), which the SDK runs on its internal types; outside the SDK the effect is empty
            // and the form callback a no-op.
            8 -> (input as DisposableEffectScope).onDispose { }
            9 -> Unit
            // Kind 10 mirrors kind 0, inserting a list of Achievement through the achievement
            // DAO's adapter on the given connection.
            10 -> {
                val connection = input as SQLiteConnection
                (receiver as AchievementDaoImpl)
                    .__insertAdapterOfAchievement_1
                    .insert(connection, argument as List<Achievement>)
                Unit
            }
            // Kind 11 returns whatever the quiz controller returns. The input string goes last,
            // after the restriction and the selection callback.
            11 -> CommonQuizController.invokeRadioSelection(
                receiver as QuizRestriction,
                argument as Function2<QuizRestriction, QuizOption, Unit>,
                input as String,
            )
            else -> {
                // In the last branch the input is the map and argument is the connection, the
                // reverse of the connection-first kinds. Both are passed to the diary DAO's
                // loader, and the branch returns Unit.
                val map = input as ArrayMap<String, MealPlanSection?>
                (receiver as DiaryDao).loadTrackedFoods(argument as SQLiteConnection, map)
                Unit
            }
        }
    }
}
