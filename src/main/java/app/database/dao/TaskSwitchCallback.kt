/*
 * Picks one of eight callbacks by caseIndex, casting owner and the argument for that case. Case 0
 * reads every row of reminders and pairs each ReminderEntity with its ReminderNotification list.
 * The other cases store a measured size into Compose state, forward clicks, show a snackbar or
 * unregister a Rive listener. Any index outside 0 to 6 lands in the else branch.
 */
package app.database.dao

import android.view.View
import androidx.collection.ArrayMap
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.compose.components.RiveListenerAdapter
import app.compound.ActivityCompoundBuilder
import app.json.adapters.StringListUtils.splitToIntList
import app.mealplan.epoxy.StartMealPlanEpoxyModel
import app.recipe.model.EditIngredientModel
import app.recipe.model.IngredientAction
import app.reminder2.ReminderEntity
import app.reminder2.ReminderNotification
import app.rive.runtime.kotlin.RiveAnimationView
import app.ui2.showLongSnackbarMessage
import com.veltelio.uniwell.presentation.home.screens.mealplan.fragments.MealPlanFragment
import com.veltelio.uniwell.presentation.recipe.models.RecipeAlertType
import com.veltelio.uniwell.presentation.recipe.models.RecipePortionScreenData

// Several callbacks in one class; caseIndex selects the one that runs.
class TaskSwitchCallback(
    val owner: Any,
    val caseIndex: Int,
) : Function1<Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any): Any {
        when (this.caseIndex) {
            0 -> {
                val _connection = p1 as SQLiteConnection
                val _result: List<ActivityCompoundBuilder>
                val _sql: String = "SELECT * FROM reminders"
                val dao = owner as ReminderDaoImpl
                // The statement is stepped twice, once to collect ids and once after reset to
                // build results, so the finally block closes it even if a column lookup or the
                // relation fill throws.
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    // Room's getColumnIndexOrThrow throws when the result set has no column of
                    // that name, so a missing column stops the read before any row is stepped.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                    val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                    val _columnIndexOfIsEnabled: Int =
                            getColumnIndexOrThrow(_stmt, "is_enabled")
                    val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
                    val _columnIndexOfDays: Int = getColumnIndexOrThrow(_stmt, "days")
                    // Keyed by reminder id. Each id first gets an empty list, so a reminder with
                    // no notifications still ends up with an entry.
                    val _collectionContents: ArrayMap<String, MutableList<ReminderNotification>> =
                            ArrayMap()
                    while (_stmt.step()) {
                        val _key: String
                        _key = _stmt.getText(_columnIndexOfId)
                        // A repeated id keeps its existing list instead of replacing it.
                        if (!_collectionContents.containsKey(_key)) {
                            _collectionContents.put(_key, mutableListOf())
                        }
                    }
                    // reset rewinds the statement before its first row, so the second loop reads
                    // the same rows again.
                    _stmt.reset()
                    // Fills the lists in place, so it must run after the key pass and before the
                    // items are built.
                    dao.__fillRelationMapForContent(_connection, _collectionContents)
                    val _tmpResult: MutableList<ActivityCompoundBuilder> = mutableListOf()
                    while (_stmt.step()) {
                        val _tmpWorkout: ReminderEntity
                        val _tmpId: String
                        _tmpId = _stmt.getText(_columnIndexOfId)
                        val _tmpType: ReminderEntity.ReminderType
                        val _tmp: String
                        _tmp = _stmt.getText(_columnIndexOfType)
                        _tmpType = dao.__ReminderType_stringToEnum(_tmp)
                        val _tmpTitle: String
                        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                        val _tmpIsEnabled: Boolean
                        val _tmp_1: Int
                        // is_enabled is stored as an integer: 0 gives false and any other value,
                        // such as 1 or 2, gives true.
                        _tmp_1 = _stmt.getLong(_columnIndexOfIsEnabled).toInt()
                        _tmpIsEnabled = _tmp_1 != 0
                        val _tmpTime: String?
                        if (_stmt.isNull(_columnIndexOfTime)) {
                            _tmpTime = null
                        } else {
                            _tmpTime = _stmt.getText(_columnIndexOfTime)
                        }
                        val _tmpDays: String?
                        if (_stmt.isNull(_columnIndexOfDays)) {
                            _tmpDays = null
                        } else {
                            _tmpDays = _stmt.getText(_columnIndexOfDays)
                        }
                        _tmpWorkout =
                                ReminderEntity(
                                        _tmpId,
                                        _tmpType,
                                        _tmpTitle,
                                        _tmpIsEnabled,
                                        _tmpTime,
                                        splitToIntList(_tmpDays),
                                )
                        val _tmpExercises: List<ReminderNotification>
                        val _tmpKey: String
                        _tmpKey = _stmt.getText(_columnIndexOfId)
                        // getValue throws for an absent key; the first pass added an entry for
                        // each id this statement returned.
                        _tmpExercises = _collectionContents.getValue(_tmpKey)
                        // The builder carries the reminder as workout and its notification list as
                        // exercises.
                        val _item = ActivityCompoundBuilder()
                        _item.workout = _tmpWorkout
                        _item.exercises = _tmpExercises
                        _tmpResult.add(_item)
                    }
                    _result = _tmpResult
                } finally {
                    _stmt.close()
                }
                return _result
            }
            1 -> {
                // Only the height of the measured size is kept, as an int.
                val size = p1 as IntSize
                (owner as MutableIntState).intValue = size.height
                return Unit
            }
            2 -> {
                val coordinates = p1 as LayoutCoordinates
                (owner as MutableState<IntSize>).value = coordinates.size
                return Unit
            }
            3 -> {
                p1 as View
                (owner as StartMealPlanEpoxyModel).onClick?.invoke()
                return Unit
            }
            4 -> {
                val ingredient = p1 as EditIngredientModel
                // The edit-ingredient alert of the recipe edit screen (tracking, portion screen data)
                // ran here; that screen is not in this program.
                error("TaskSwitchCallback kind 4: RecipeEditFragment (its viewModel and navArgs) is not in this program")
            }
            5 -> {
                p1 as String
                (owner as MealPlanFragment).requireView().showLongSnackbarMessage(p1, 0, -1)
                return Unit
            }
            6 -> {
                p1 as RiveAnimationView
                (owner as RiveListenerAdapter).let(p1::unregisterListener)
                return Unit
            }
            else -> {
                // Same as case 1, except the height is stored as a float.
                val size = p1 as IntSize
                (owner as MutableFloatState).floatValue = size.height.toFloat()
                return Unit
            }
        }
    }
}
