/*
 * Packs four unrelated connection-level actions into one Function1, chosen by kind: insert a
 * serving-to-food link, update a workout row, load one tracker food with its servings, or set a
 * lifecycle owner on a navigation controller. The constructor stores a receiver and a captured
 * value whose meaning depends on the kind. invoke casts them on each call, so a mismatched pair
 * fails with ClassCastException. Kind 2 steps through the same statement twice: once to collect
 * ids for a helper lookup, then again to build the result.
 */
package app.database.dao

import androidx.collection.ArrayMap
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.callbacks6.DiaryDaoImpl
import app.ids.ServingTrackerFoodIds
import app.mealplan.diary.MealPlanSection
import app.tracker.model.FoodSource
import app.tracker.model.FoodType
import app.tracker.model.MacroAmounts
import app.tracker.model.TrackerFoodEntity
import com.veltelio.uniwell.data.api.models.dairy.FoodTag
import nutrition.AmountType
import workout.WorkoutEntity
import androidx.navigation.NavHostController
import androidx.lifecycle.LifecycleOwner

// Several small callbacks share this class; [kind] selects the one that runs.
class DaoDispatchLambda(
    private val kind: Int,
    private val receiver: Any,
    private val captured: Any
) : Function1<Any, Any?> {
    /**
     * Kinds 0 and 1 drop the adapter's result and return Unit. Kind 2 returns the assembled
     * section. Any kind other than 0, 1 or 2 falls through to the navigation branch.
     */
    override fun invoke(p1: Any): Any? {
        when (kind) {
            0 -> {
                val connection = p1 as SQLiteConnection
                val dao = receiver as RelationDaoImpl
                val relation = captured as ServingTrackerFoodIds
                dao.servingToTrackerFoodAdapter.insert(connection, relation)
                return Unit
            }
            1 -> {
                val connection = p1 as SQLiteConnection
                val dao = receiver as WorkoutDao
                val entity = captured as WorkoutEntity
                // Goes through WorkoutDao.updateAdapter, which rewrites the workouts row whose id
                // equals entity.id. If no row has that id, nothing changes, and the changed-row
                // count is discarded either way.
                dao.updateAdapter.handle(connection, entity)
                return Unit
            }
            2 -> {
                val connection = p1 as SQLiteConnection
                // Here the receiver is the id text and the captured value is the DAO, the reverse
                // of the other kinds.
                val key = receiver as String
                val dao = captured as DiaryDaoImpl
                val _stmt = connection.prepare("SELECT * FROM tracker_food WHERE id=?")
                try {
                    var _argIndex = 1
                    _stmt.bindText(_argIndex, key)
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfName = getColumnIndexOrThrow(_stmt, "name")
                    val _columnIndexOfBrand = getColumnIndexOrThrow(_stmt, "brand")
                    val _columnIndexOfSource = getColumnIndexOrThrow(_stmt, "source")
                    val _columnIndexOfType = getColumnIndexOrThrow(_stmt, "type")
                    val _columnIndexOfCaloriesAmount = getColumnIndexOrThrow(_stmt, "calories_amount")
                    val _columnIndexOfCaloriesAmountType = getColumnIndexOrThrow(_stmt, "calories_amount_type")
                    val _columnIndexOfCarbsAmount = getColumnIndexOrThrow(_stmt, "carbs_amount")
                    val _columnIndexOfCarbsAmountType = getColumnIndexOrThrow(_stmt, "carbs_amount_type")
                    val _columnIndexOfFatsAmount = getColumnIndexOrThrow(_stmt, "fats_amount")
                    val _columnIndexOfFatsAmountType = getColumnIndexOrThrow(_stmt, "fats_amount_type")
                    val _columnIndexOfProteinsAmount = getColumnIndexOrThrow(_stmt, "proteins_amount")
                    val _columnIndexOfProteinsAmountType = getColumnIndexOrThrow(_stmt, "proteins_amount_type")
                    val _columnIndexOfServingLabel = getColumnIndexOrThrow(_stmt, "serving_label")
                    val _columnIndexOfTags = getColumnIndexOrThrow(_stmt, "tags")
                    // Gives each returned id an empty list, so every id is already in the map
                    // before dao.readServings receives it.
                    val _collectionItem: ArrayMap<String, MutableList<MacroAmounts>> = ArrayMap()
                    while (_stmt.step()) {
                        val _tmpKey: String = _stmt.getText(_columnIndexOfId)
                        if (!_collectionItem.containsKey(_tmpKey)) {
                            _collectionItem.put(_tmpKey, arrayListOf())
                        }
                    }
                    // Rewinds the statement for the second pass. The bound id stays in place,
                    // because resetting a statement does not clear its bindings.
                    _stmt.reset()
                    // Runs before the food row is built, on the same connection, with the map of
                    // ids to empty lists collected above.
                    dao.readServings(connection, _collectionItem)
                    val _tmpTrackerFood: TrackerFoodEntity
                    // Only the first row becomes an entity. For example, key "f1" gives {"f1": []}
                    // in the first pass and the f1 food row here.
                    if (_stmt.step()) {
                        val _tmpId: String
                        _tmpId = _stmt.getText(_columnIndexOfId)
                        val _tmpName: String
                        _tmpName = _stmt.getText(_columnIndexOfName)
                        val _tmpBrand: String
                        _tmpBrand = _stmt.getText(_columnIndexOfBrand)
                        val _tmpSource: FoodSource
                        val _tmp: String
                        _tmp = _stmt.getText(_columnIndexOfSource)
                        _tmpSource = dao.parseFoodSource(_tmp)
                        val _tmpType: FoodType
                        val _tmp_1: String
                        _tmp_1 = _stmt.getText(_columnIndexOfType)
                        _tmpType = dao.parseFoodType(_tmp_1)
                        val _tmpCaloriesAmount: Float
                        // Each amount is read as a Double and narrowed to Float, so digits beyond
                        // Float precision are lost.
                        _tmpCaloriesAmount = _stmt.getDouble(_columnIndexOfCaloriesAmount).toFloat()
                        val _tmpCaloriesAmountType: AmountType
                        val _tmp_2: String
                        _tmp_2 = _stmt.getText(_columnIndexOfCaloriesAmountType)
                        _tmpCaloriesAmountType = dao.parseUnitType(_tmp_2)
                        val _tmpCarbsAmount: Float
                        _tmpCarbsAmount = _stmt.getDouble(_columnIndexOfCarbsAmount).toFloat()
                        val _tmpCarbsAmountType: AmountType
                        val _tmp_3: String
                        _tmp_3 = _stmt.getText(_columnIndexOfCarbsAmountType)
                        _tmpCarbsAmountType = dao.parseUnitType(_tmp_3)
                        val _tmpFatsAmount: Float
                        _tmpFatsAmount = _stmt.getDouble(_columnIndexOfFatsAmount).toFloat()
                        val _tmpFatsAmountType: AmountType
                        val _tmp_4: String
                        _tmp_4 = _stmt.getText(_columnIndexOfFatsAmountType)
                        _tmpFatsAmountType = dao.parseUnitType(_tmp_4)
                        val _tmpProteinsAmount: Float
                        _tmpProteinsAmount = _stmt.getDouble(_columnIndexOfProteinsAmount).toFloat()
                        val _tmpProteinsAmountType: AmountType
                        val _tmp_5: String
                        _tmp_5 = _stmt.getText(_columnIndexOfProteinsAmountType)
                        _tmpProteinsAmountType = dao.parseUnitType(_tmp_5)
                        val _tmpServingLabel: String
                        _tmpServingLabel = _stmt.getText(_columnIndexOfServingLabel)
                        val _tmpTags: List<FoodTag>?
                        val _tmp_6: String?
                        if (_stmt.isNull(_columnIndexOfTags)) {
                            _tmp_6 = null
                        } else {
                            _tmp_6 = _stmt.getText(_columnIndexOfTags)
                        }
                        // A NULL tags column gives null tags; only non-null text is handed to
                        // parseTags.
                        _tmpTags = if (_tmp_6 == null) null else dao.lazyDelegate.value.parseTags(_tmp_6)
                        _tmpTrackerFood = TrackerFoodEntity(_tmpId,_tmpName,_tmpBrand,_tmpSource,_tmpType,_tmpCaloriesAmount,_tmpCaloriesAmountType,_tmpCarbsAmount,_tmpCarbsAmountType,_tmpFatsAmount,_tmpFatsAmountType,_tmpProteinsAmount,_tmpProteinsAmountType,_tmpServingLabel,_tmpTags)
                    } else {
                        // If no row has the id, error() throws IllegalStateException, and the
                        // finally block still closes the statement.
                        error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.veltelio.uniwell.`data`.db.entity.diary.compound.TrackerFoodCompoundEntity>.")
                    }
                    // Looks up the servings by the id just read; the first pass put that id in the
                    // map.
                    val _tmpServings = _collectionItem.getValue(_stmt.getText(_columnIndexOfId))
                    // The food entity goes into mealType and its serving list goes into items.
                    val _result = MealPlanSection()
                    _result.mealType = _tmpTrackerFood
                    _result.items = _tmpServings
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            else -> {
                (receiver as NavHostController).setLifecycleOwner(captured as LifecycleOwner)
                return Unit
            }
        }
    }
}
