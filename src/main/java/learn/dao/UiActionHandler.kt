package learn.dao

import android.view.View
import androidx.collection.ArrayMap
import androidx.sqlite.SQLiteConnection
import app.analytics3.UserPropertyEntity
import app.database.dao.DatabaseBlock
import app.dispatch2.AnalyticsDaoImpl
import app.learn.LearnSelection
import app.mealplan.model.EatingGroupMeals
import app.guidance.Guidance
import app.guidance.layout.ShowGuidanceCoroutine
import app.ingredients.model.FavoriteMealsKey
import lifecycle.viewLifecycleScope
import app.ui.util2.getLocationInWindow
import workout.guidance.FormItem
import com.veltelio.uniwell.presentation.guidance.view.UserGuidanceLayout
import app.database.FavoriteQuariRixDaoImpl
import kotlinx.coroutines.launch
import dao.ProfileDaoImpl

/**
 * Dispatches by kind; owner and argument must have the types that branch casts them to, and the
 * argument's role swaps between branches.
 */
class UiActionHandler(
    val kind: Int,
    val owner: Any?,
    val argument: Any?,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val arrayMap = p1 as ArrayMap<String, LearnSelection?>
                (owner as LearnDaoImpl).loadLessonsExtendedData(argument as SQLiteConnection, arrayMap)
            }
            1 -> {
                (owner as FavoriteQuariRixDaoImpl).favoritesContentGroupInsertAdapter.insert(
                    p1 as SQLiteConnection,
                    argument as FavoriteMealsKey,
                )
            }
            2 -> {
                val arrayMap = p1 as ArrayMap<String, EatingGroupMeals?>
                (owner as ProfileDaoImpl).loadEatingGroups(argument as SQLiteConnection, arrayMap)
            }
            3 -> {
                (owner as AnalyticsDaoImpl).userPropertyInsertAdapter.insert(
                    p1 as SQLiteConnection,
                    argument as UserPropertyEntity,
                )
            }
            4 -> {
                val view = p1 as View
                // The owner was RecipeFragment.
                val guidance = argument as Guidance
                // Zero is View.VISIBLE, so the swap guidance would be shown only for a visible view,
                // using its window location; that guidance is not in this program.
                if (view.getVisibility() == 0) {
                    val location = view.getLocationInWindow()
                    error("UiActionHandler kind 4: RecipeFragment (unsettled recipe screen) and app.recipe.ui.swapGuidanceCoroutine are not in this program")
                }
            }
            5 -> {
                // The result (code 11 unsupported, category 2 pending when a pending intent is
                // present, else error) was stored on the handler and mapped to one outcome for the
                // callback; the result, handler, outcome and options classes stand nowhere.
                val callback = argument as DatabaseBlock
                error("UiActionHandler kind 5: app.splash.PurchaseResult / PurchaseOptions and app.purchase PurchaseResultHandler / PurchaseOutcome are not in this program")
            }
            else -> {
                // The view itself is not used; only layout and details reach the coroutine.
                val view = p1 as View
                val layout = owner as UserGuidanceLayout
                val details = argument as FormItem.Details
                layout.launch(block = ShowGuidanceCoroutine(layout, details, null))
            }
        }
        return Unit
    }
}
