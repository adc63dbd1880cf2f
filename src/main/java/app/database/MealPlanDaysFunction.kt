/*
 * Turns a database connection into a list of day builders, or styles a button guidance, depending
 * on kind. For kind 0, first and second are the date bounds and third is the DAO. The query runs
 * twice over the same rows: the first pass collects day ids as map keys, then the DAO loaders
 * receive those maps, and the second pass builds one DayCompoundBuilder per row. For any other
 * kind, p1 is the builder being configured, and first, second and third supply the guidance and
 * two views.
 */
package app.database

import mealplan.MealPlanDao2_Impl
import android.view.View
import app.compound.DayCompoundBuilder
import app.ids.DayMealIndex
import app.ingredients.model.DayEntity
import app.ingredients.model.Meal
import app.ingredients.model.QuariRixEntity
import app.ui.util2.getLocationInWindow
import app.ui.util2.toBitmap
import androidx.room.util.getColumnIndexOrThrow
import app.guidance.Guidance
import androidx.sqlite.SQLiteConnection
import kj.ButtonStyleBuilder
import androidx.collection.ArrayMap

/**
 * Several lambda bodies in one class; [kind] selects which body runs.
 */
class MealPlanDaysFunction(private val first: Any?, private val second: Any?, private val third: Any?, private val kind: Int) : (Any?) -> Any? {
    /**
     * Every input arrives as Any? and is cast by the chosen branch, so a caller passing the wrong
     * types gets a ClassCastException at the cast, not at construction.
     */
    override fun invoke(p1: Any?): Any? {
        return when(kind) {
            0 -> {
                val _connection = p1 as SQLiteConnection
                val fromDate = first as String
                val toDate = second as String
                val dao = third as MealPlanDao2_Impl
                // The range is half-open and compares text: a row whose date equals fromDate is
                // included, one equal to toDate is not, and equal bounds yield an empty list.
                val _stmt = _connection.prepare("SELECT * FROM meal_plan_days WHERE date>=? AND date<?")
                try {
                    var _argIndex = 1
                    _stmt.bindText(_argIndex, fromDate)
                    _argIndex = 2
                    _stmt.bindText(_argIndex, toDate)
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
                    // Three maps keyed by day id; the containsKey checks below give each distinct
                    // id exactly one list, so duplicate ids would share the same list instances.
                    val _collectionEatingTypes: ArrayMap<String, MutableList<Meal>> = ArrayMap()
                    val _collectionMealCourses: ArrayMap<String, MutableList<QuariRixEntity>> = ArrayMap()
                    val _collectionWeightGoals: ArrayMap<String, MutableList<DayMealIndex>> = ArrayMap()
                    while (_stmt.step()) {
                        val _key: String = _stmt.getText(_columnIndexOfId)
                        if (!_collectionEatingTypes.containsKey(_key)) {
                            _collectionEatingTypes.put(_key, ArrayList())
                        }
                        val _key_1: String = _stmt.getText(_columnIndexOfId)
                        if (!_collectionMealCourses.containsKey(_key_1)) {
                            _collectionMealCourses.put(_key_1, ArrayList())
                        }
                        val _key_2: String = _stmt.getText(_columnIndexOfId)
                        if (!_collectionWeightGoals.containsKey(_key_2)) {
                            _collectionWeightGoals.put(_key_2, ArrayList())
                        }
                    }
                    // Rewinds the statement so the second loop walks the same rows; SQLite keeps
                    // the bound dates across a reset.
                    _stmt.reset()
                    
                    // Each loader is handed a map whose keys are every day id in range; the lists
                    // a row picks up below are whatever sits under its id once these calls return.
                    dao.loadMealsByDayId(_connection, _collectionEatingTypes)
                    dao.loadMealCoursesByDayId(_connection, _collectionMealCourses)
                    dao.loadMealToDayRelations(_connection, _collectionWeightGoals)
                    
                    val _result: MutableList<DayCompoundBuilder> = ArrayList()
                    while (_stmt.step()) {
                        val _tmpId: String
                        _tmpId = _stmt.getText(_columnIndexOfId)
                        val _tmpDate_1: String
                        _tmpDate_1 = _stmt.getText(_columnIndexOfDate)
                        val _tmpDay: DayEntity = DayEntity(_tmpId, _tmpDate_1)
                        val _tmpEatingTypesCollection: MutableList<Meal>
                        val _key_3: String = _stmt.getText(_columnIndexOfId)
                        // getValue cannot miss here, because the first pass put every id read from
                        // these rows into all three maps.
                        _tmpEatingTypesCollection = _collectionEatingTypes.getValue(_key_3)
                        val _tmpMealCoursesCollection: MutableList<QuariRixEntity>
                        val _key_4: String = _stmt.getText(_columnIndexOfId)
                        _tmpMealCoursesCollection = _collectionMealCourses.getValue(_key_4)
                        val _tmpWeightGoalsCollection: MutableList<DayMealIndex>
                        val _key_5: String = _stmt.getText(_columnIndexOfId)
                        _tmpWeightGoalsCollection = _collectionWeightGoals.getValue(_key_5)
                        val _item: DayCompoundBuilder = DayCompoundBuilder()
                        _item.dayEntity = _tmpDay
                        _item.eatingTypes = _tmpEatingTypesCollection
                        _item.mealCourses = _tmpMealCoursesCollection
                        _item.weightGoals = _tmpWeightGoalsCollection
                        _result.add(_item)
                    }
                    _result
                } finally {
                    // Closing in finally releases the statement even when a column lookup or a
                    // loader throws.
                    _stmt.close()
                }
            }
            else -> {
                // Any kind other than 0 lands here: p1 is the builder, first the guidance, second
                // the view drawn into the bitmap and third the view whose window location is
                // taken.
                val apply = p1 as ButtonStyleBuilder
                apply.setGuidance(first as Guidance)
                apply.padding = 8
                apply.textAppearance = com.veltelio.uniwell.R.style.AppTextAppearance_Body3_Medium
                apply.bitmap = (second as View).toBitmap()
                apply.location = (third as View).getLocationInWindow()
                Unit
            }
        }
    }
}
