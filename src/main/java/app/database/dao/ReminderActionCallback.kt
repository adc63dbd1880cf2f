/*
 * Bundles three Unit-returning callbacks behind one Function1, chosen by caseIndex. Case 0 inserts
 * a list of ReminderEntity through the DAO's adapter. Case 1 forwards a meal's id and a list to
 * the recipe view model. Every other index fills food records per key into the given map. The
 * connection is the argument in case 0 but comes from extra in the last branch.
 */
package app.database.dao

import androidx.collection.ArrayMap
import androidx.sqlite.SQLiteConnection
import app.meal.Meal
import app.reminder2.ReminderEntity
import app.tracker.dao.DiaryDao
import app.mealplan.diary.MealPlanDay
import com.veltelio.uniwell.presentation.recipe.fragments.RecipeFragment

// Several callbacks in one class; caseIndex selects the one that runs.
class ReminderActionCallback(
    val caseIndex: Int,
    val owner: Any,
    val extra: Any,
) : Function1<Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?) {
        when (this.caseIndex) {
            0 -> (this.owner as ReminderDaoImpl).__insertAdapterOfReminderEntity.insert(p as SQLiteConnection, this.extra as ArrayList<ReminderEntity>)
            1 -> {
                val meal = p as Meal
                (this.owner as RecipeFragment).viewModel.onFoodActionTriggered(meal.id, this.extra as List<*>)
            }
            else -> {
                val map = p as ArrayMap<String, MutableList<MealPlanDay>>
                (this.owner as DiaryDao).loadFoodRecords(this.extra as SQLiteConnection, map)
            }
        }
    }
}
