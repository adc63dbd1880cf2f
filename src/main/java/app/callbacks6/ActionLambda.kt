/*
 * Packs eight fixed callbacks plus a fallback into one function object. The constructor captures a
 * case number and two values. Each invoke casts those values and its single argument to the types
 * that case expects, then runs the case. Cases 0, 1, 3 and 5 write one row through a DAO adapter
 * on the passed connection, and cases 2 and 6 fill a passed map using a captured connection. Case
 * 4 reacts to a tab click, case 7 tracks a meal card, and any other number computes a clamped
 * scroll offset. A value of the wrong type fails its cast with ClassCastException before the case
 * calls anything.
 */
package app.callbacks6

import android.view.View
import androidx.collection.ArrayMap
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.lifecycle.viewModelScope
import androidx.sqlite.SQLiteConnection
import app.analytics.events2.ShoppingListShown
import app.database.CustomRecipeDaoImpl
import app.database.MealDao_Impl
import app.database.dao2.DaySessionDaoImpl
import app.diary.appbar.CollapsingScrollBehavior
import app.ids.FavoriteCourseMealLabelIds
import app.ingredients.model.CategoryModel
import app.journal.Achievement
import app.logmeal.LogMealViewModel
import app.mealplan.viewmodel.ShoppingListLoadCoroutine
import app.mealplan3.ContentType
import app.model.entity.LessonShortEntity
import app.tracker.dao.DiaryDao
import app.tracker.model.MacroAmounts
import app.tracker.ui.MealCardItem
import com.veltelio.uniwell.presentation.home.screens.mealplan.fragments.MealPlanFragment
import com.veltelio.uniwell.presentation.logMeal.fragment.LogMealFragment
import kotlin.jvm.functions.Function1
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import learn.dao.LearnDaoImpl
import app.database.entity.DaySessionEntity

/**
 * Runs one of several callbacks, chosen by [switchId], with the two captured values.
 */
class ActionLambda(
    @JvmField public val switchId: Int,
    @JvmField public val arg0: Any,
    @JvmField public val arg1: Any,
) : Function1<Any, Any?> {
    /**
     * Only case 0 returns a real value, the id of the inserted row. Every other numbered case
     * returns Unit, and the fallback returns an IntOffset.
     */
    override fun invoke(p1: Any): Any? = switchId.let { switch ->
        when (switch) {
            0 -> {
                arg0 as TrackerFoodDaoImpl
                arg1 as MacroAmounts
                p1 as SQLiteConnection
                arg0.servingInsertAdapter.insertAndReturnId(p1, arg1)
            }
            1 -> {
                arg0 as LearnDaoImpl
                arg1 as LessonShortEntity
                p1 as SQLiteConnection
                arg0.__updateAdapterOfLessonShortEntity.handle(p1, arg1)
                Unit
            }
            2 -> {
                arg0 as CustomRecipeDaoImpl
                // Here the connection is the captured value and the map arrives as the argument,
                // the reverse of the insert cases.
                arg1 as SQLiteConnection
                p1 as ArrayMap<String, CategoryModel?>
                arg0.loadIngredientCategories(arg1, p1)
                Unit
            }
            3 -> {
                arg0 as MealDao_Impl
                arg1 as FavoriteCourseMealLabelIds
                p1 as SQLiteConnection
                arg0.favoriteToMealLabelInsertAdapter.insert(p1, arg1)
                Unit
            }
            4 -> {
                arg0 as MealPlanFragment
                arg1 as Map.Entry<*, ContentType>
                p1 as View
                with(arg0) {
                    // The adjuster is reset on every tab click before the selected tab changes,
                    // not only for the shopping list.
                    appBarAppearanceAdjuster.reset()
                    mealPlanViewModel.selectedTab.value = arg1.value
                    if (arg1.value == ContentType.ShoppingList) {
                        // launch returns without waiting, so the event below is logged once
                        // loading has started, not after it ends. The load runs in the view
                        // model's scope and is cancelled if that view model is cleared.
                        shoppingListViewModel.viewModelScope.launch {
                            ShoppingListLoadCoroutine(shoppingListViewModel)()
                        }
                        analytics.logEvent(ShoppingListShown)
                    }
                }
                Unit
            }
            5 -> {
                arg0 as DaySessionDaoImpl
                arg1 as DaySessionEntity
                p1 as SQLiteConnection
                arg0.__insertAdapterOfDaySessionEntity.insert(p1, arg1)
                Unit
            }
            6 -> {
                arg0 as DiaryDao
                arg1 as SQLiteConnection
                p1 as ArrayMap<String, Achievement?>
                arg0.loadAchievements(arg1, p1)
                Unit
            }
            7 -> {
                arg0 as LogMealFragment
                arg1 as LogMealViewModel
                p1 as MealCardItem
                // The eating type, date and plan day all come from the fragment's arguments.
                arg1.onTrackClicked(
                    p1.payload,
                    arg0.args.alteTor,
                    arg0.args.date.value,
                    arg0.args.mealPlanDay,
                ) {}
                // The empty trailing lambda fills the last parameter of onTrackClicked, so this
                // call site adds no follow-up step after tracking.
                Unit
            }
            else -> {
                // Any switchId outside 0 to 7, negative numbers included, lands in this branch.
                arg1 as MutableFloatState
                arg0 as CollapsingScrollBehavior
                p1 as Density
                // Vertical offset, never above minus the toolbar height.
                val top: Int = arg0.state.offset.floatValue.roundToInt()
                // Both values are rounded before comparing. For example, an offset of -130.4
                // becomes -130 and a held value of 96.6 becomes 97. Since -130 < -97, the result
                // is IntOffset(0, -97), while an offset of -40 passes through unchanged.
                val safeTop: Int = if (top < -arg1.floatValue.roundToInt()) -arg1.floatValue.roundToInt() else top
                IntOffset(0, safeTop)
            }
        }
    }
}
