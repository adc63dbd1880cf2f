/*
 * Dispatches on kind like the other connection callables. Kinds 0 to 2 insert a relation or entity
 * through a DAO adapter on the supplied connection, kind 3 passes a workout map to
 * DiaryDao.loadWorkouts, and every other kind handles a meal card selection.
 */
package app.database.dao

import androidx.collection.ArrayMap
import androidx.sqlite.SQLiteConnection
import app.tracker.dao.DiaryDao
import app.ids.DayMealIndex
import app.ids.CourseMealGroupIds
import app.database.CustomRecipeDaoImpl
import app.database.MealDao_Impl
import app.meal.ids.WorkoutEntity
import app.compound.WorkoutCompound
import app.logmeal.LogMealViewModel
import app.tracker.ui.MealCardItem
import com.veltelio.uniwell.presentation.logMeal.fragment.LogMealFragment

class RelationInsertLambda(
    val kind: Int,
    val owner: Any,
    val arg: Any,
) : Function1<Any?, Unit> {

    override fun invoke(input: Any?) {
        when (kind) {
            0 -> {
                val connection = input as SQLiteConnection
                val dao = owner as RelationDaoImpl
                val relation = arg as DayMealIndex
                dao.mealToDayAdapter.insert(connection, relation)
                return
            }
            1 -> {
                val connection = input as SQLiteConnection
                val dao = owner as CustomRecipeDaoImpl
                val entity = arg as WorkoutEntity
                dao.eatingGroupRelationInserter.insert(connection, entity)
                return
            }
            2 -> {
                val connection = input as SQLiteConnection
                val dao = owner as MealDao_Impl
                val relation = arg as CourseMealGroupIds
                dao.mealGroupToQuariRixInsertAdapter.insert(connection, relation)
                return
            }
            3 -> {
                // Roles swap here: input is the map and arg is the connection.
                val map = input as ArrayMap<String, WorkoutCompound?>
                val dao = owner as DiaryDao
                val connection = arg as SQLiteConnection
                dao.loadWorkouts(connection, map)
                return
            }
        }
        // The when has no else branch, so any kind other than 0 to 3 reaches this code. It passes
        // the card's tracked record id and payload, together with three values from the fragment's
        // args, to the view model.
        val item = input as MealCardItem
        val fragment = owner as LogMealFragment
        val vm = arg as LogMealViewModel
        vm.onMealSelected(
            item.trackedRecordId,
            item.payload,
            fragment.args.alteTor,
            fragment.args.date.value,
            fragment.args.mealPlanDay,
        )
    }
}
