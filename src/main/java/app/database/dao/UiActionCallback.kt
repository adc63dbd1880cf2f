/*
 * Chooses one of seven callbacks by caseIndex, casting context and request for each case, and
 * every case returns Unit. Cases 0 to 2 do DAO work. Case 0 updates a category through an adapter,
 * and cases 1 and 2 load related rows into a keyed map over a connection passed as request. Other
 * cases update an animated height, start a guidance coroutine on a layout, or report a diary
 * meal-log click.
 */
package app.database.dao

import android.view.View
import androidx.collection.ArrayMap
import androidx.compose.runtime.MutableFloatState
import androidx.sqlite.SQLiteConnection
import app.guidance.Guidance
import app.database.MealDao_Impl
import app.ingredients.model.Meal
import app.learn.ArticleCompoundEntity
import app.guidance.ShowCustomViewSecondContinuation
import app.ingredients.model.CategoryModel
import learn.dao.LearnDaoImpl
import workout.guidance.FormItem
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.presentation.guidance.view.UserGuidanceLayout
import com.veltelio.uniwell.presentation.home.screens.diary.fragment.DiaryFragment
import fragment.lifecycle.viewLifecycle
import java.time.LocalDate
import kotlinx.coroutines.launch

// Several callbacks in one class; caseIndex selects the one that runs.
class UiActionCallback(
    val caseIndex: Int,
    val context: Any,
    val request: Any,
) : (Any) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any): Any {
        val argument = request
        val receiver = context
        when (caseIndex) {
            // Here the connection is the argument and the category comes from request, unlike
            // cases 1 and 2, where request holds the connection.
            0 -> (receiver as CategoryDaoImpl).updateAdapter.handle(p as SQLiteConnection, argument as CategoryModel)
            1 -> {
                val map = p as ArrayMap<String, ArticleCompoundEntity?>
                (receiver as LearnDaoImpl).loadGaldaRaRelations(argument as SQLiteConnection, map)
            }
            2 -> {
                val map = p as ArrayMap<String, MutableList<Meal>>
                (receiver as MealDao_Impl).loadMealsForEatingGroups(argument as SQLiteConnection, map)
            }

            3 -> {
                val animationHeight = p as Float
                val currentValue = argument as MutableFloatState
                (receiver as ((Float) -> Unit)?)?.let {
                    it(animationHeight)
                }
                currentValue.floatValue = animationHeight
            }

            // logged RecipeFragment's tooltip event once the target view was visible; neither that
            // screen nor the favorites guidance it would then show is in this program
            4 -> {
                val view = p as View
                val tooltipGuidance = argument as Guidance

                if (view.visibility == View.VISIBLE) {
                    // RecipeFragment's analytics logged Event.FavoritesTooltip.Shown first.
                    error("UiActionCallback kind 4: RecipeFragment (unsettled recipe screen) and app.recipe.ui.ShowFavoritesGuidanceCoroutine are not in this program")
                }
            }

            5 -> {
                // Only the argument's type is checked; the coroutine is started through the
                // layout's own launch with the layout and the form details.
                p as View
                val view = receiver as UserGuidanceLayout
                val details = argument as FormItem.Details
                view.launch(block = ShowCustomViewSecondContinuation(view, details))
            }

            else -> {
                // The argument is the meal index, while the date was fixed through request when
                // this callback was built, and the source is always Diary.
                val mealIndex = p as Int
                val fragment = receiver as DiaryFragment
                val date = argument as LocalDate
                fragment.viewModel.onLogMealClicked(
                    date,
                    mealIndex,
                    Event.SourceValue.Diary
                )
            }
        }
        return Unit
    }
}
