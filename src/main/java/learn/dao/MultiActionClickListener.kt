/*
 * Maps each caseIndex to a different action and reads captured as a different type in each. Case 0
 * deletes learn_group_entity rows for a group type. Case 1 loads meal plan days with their
 * ingredient lists through the dao. Case 3 runs a callback on a View tap, case 4 handles the
 * feedback tap in CookingModeFragment, and case 5 stores an Int as a Dp. Casts of captured and p1
 * throw when the caller pairs a caseIndex with the wrong types. Case 1 reads the rows twice, once
 * to collect keys for the dao and once to build results.
 */
package learn.dao

import android.view.View
import app.recipe.ui.GiveFeedbackAction
import com.veltelio.uniwell.presentation.recipe.fragments.CookingModeFragment
import mealplan.MealPlanDao2_Impl
import app.mealplan.MealPlanDayEntity
import app.compound.QuariRixIngredientEntity
import app.mealplan.relations.MealPlanDayWithIngredients
import app.callbacks.StatementFactory
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/**
 * Runs one of several actions, chosen by [caseIndex], on the [captured] value.
 */
class MultiActionClickListener(
    val captured: Any?,
    val caseIndex: Int
) : Function1<Any?, Any?> {

    override fun invoke(
        p1: Any?
    ): Any? {
        when (caseIndex) {
            0 -> {
                val _connection = p1 as SQLiteConnection
                // captured must be a String. It is passed to prepare and bound as the group_type
                // placeholder.
                val _stmt = StatementFactory.prepare((captured as String), "\$groupType", _connection, "_connection", "DELETE FROM learn_group_entity WHERE group_type=?")
                var _argIndex = 1
                try {
                    _stmt.bindText((_argIndex).toInt(), (captured as String))
                    _stmt.step()
                    return Unit
                } finally {
                    _stmt.close()
                }
            }
            1 -> {
                val _connection = p1 as SQLiteConnection
                val _dao = captured as MealPlanDao2_Impl
                // ORDER BY date fixes the order of the returned list.
                val _stmt = _connection.prepare("SELECT * FROM meal_plan_days ORDER BY date")
                try {
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfDate = getColumnIndexOrThrow(_stmt, "date")
                    // Each day id is seeded with an empty list, so a day gets a list even if the
                    // loader adds nothing. The containsKey check keeps a repeated id from
                    // replacing its list.
                    val _collectionIngredientsToDays = androidx.collection.ArrayMap<String, MutableList<QuariRixIngredientEntity>>()
                    while (_stmt.step())  {
                        val _tmpKey = _stmt.getText((_columnIndexOfId).toInt())
                        if (!_collectionIngredientsToDays.containsKey(_tmpKey)) {
                            _collectionIngredientsToDays.put(_tmpKey, ArrayList())
                        }
                    }
                    // Rewind so the rows can be read again once the relations are loaded.
                    _stmt.reset()
                    // The seeded map is handed to fetchMealStatuses, and the lists it holds after
                    // that call are the ones each result references.
                    _dao.fetchMealStatuses(_connection, _collectionIngredientsToDays)
                    val _result = ArrayList<MealPlanDayWithIngredients>()
                    while (_stmt.step())  {
                        val _tmpValue = MealPlanDayEntity(_stmt.getText((_columnIndexOfId).toInt()), _stmt.getText((_columnIndexOfDate).toInt()))
                        val _tmpKey_0 = _stmt.getText((_columnIndexOfId).toInt())
                        // getValue throws if the key is missing. Every id was seeded in the first
                        // pass, so the lookup succeeds as long as the loader keeps the keys.
                        val _tmpIngredientsList = _collectionIngredientsToDays.getValue(_tmpKey_0)
                        val _item = MealPlanDayWithIngredients(_tmpValue, _tmpIngredientsList)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            2 -> {
                val it = p1 as View
                // Was the welcome screen's sign-up tap: log SignUpQuizStartEvent, then navigate by
                // action 2131362068.
                error("MultiActionClickListener kind 2: WelcomeLoginFragment (unsettled welcome login screen) is not in this program")
            }
            3 -> {
                val it = p1 as View
                (captured as () -> Unit).invoke()
                return Unit
            }
            4 ->  {
                val it = p1 as View
                // CookingModeFragment's feedback tap: navigate by GiveFeedbackAction with the screen's
                // course id, then show the star group and hide (View.GONE) the rating action row.
                val fragment = captured as CookingModeFragment
                // Navigation comes first. The star group and the action row are then toggled on
                // the same fragment's binding.
                fragment.navigateTo(GiveFeedbackAction(fragment.args.courseId), null)
                fragment.binding.starRating.starGroup.visibility = View.VISIBLE
                fragment.binding.starRating.actionLayout.root.visibility = View.GONE
                return Unit
            }
            5 -> {
                val intValue = p1 as Int
                (captured as MutableState<Dp>).value = Dp(intValue.toFloat())
                return Unit
            }
        }
        // Default branch for every unmatched caseIndex: a draw call on the content draw scope,
        // whose target (drawRect or drawOval with a brush) the code doesn't settle.
        p1 as ContentDrawScope
        error("MultiActionClickListener kind $caseIndex: the DrawScope draw call on Z0.f0_2 (drawRect or drawOval) is not in this program")
    }

}
