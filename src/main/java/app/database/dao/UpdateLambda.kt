package app.database.dao

import app.ids.DayMealIndex
import app.mealplan.diary.MealPlanSection

import androidx.collection.ArrayMap
import androidx.sqlite.SQLiteConnection
import app.content.IngredientsToggle
import mealplan.MealPlanDao2_Impl
import app.callbacks6.TrackerFoodDaoImpl
import app.model.Screen
import exercise.ExerciseSetApiModel
import com.veltelio.uniwell.presentation.monetization.MonetizationFragment
import onboarding.model.AnalyticsTracker
import selection.MultipleImageSelection
import androidx.compose.foundation.lazy.LazyListScope

/**
 * Kind picks the branch; owner and argument must carry the types that branch casts them to.
 */
class UpdateLambda(
    val kind: Int,
    val owner: Any?,
    val argument: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? = when (kind) {
        0 -> { val connection = p0 as SQLiteConnection; val dao = owner as WorkoutRestDaoImpl; val entity = argument as ExerciseSetApiModel
            dao.__updateAdapterOfWorkoutRest.handle(connection, entity); Unit }
        // Kinds 1 and 2 take the map in p0 and the connection in argument.
        1 -> { @Suppress("UNCHECKED_CAST") val map = p0 as ArrayMap<String, MealPlanSection?>; val dao = owner as TrackerFoodDaoImpl; val connection = argument as SQLiteConnection
            dao.loadTrackerFoodRelations(connection, map); Unit }
        2 -> { @Suppress("UNCHECKED_CAST") val map = p0 as ArrayMap<String, MutableList<DayMealIndex>>; val dao = owner as MealPlanDao2_Impl; val connection = argument as SQLiteConnection
            dao.loadMealToDayRelations(connection, map); Unit }
        3 -> { val toggle = p0 as IngredientsToggle; val fragment = owner as MonetizationFragment; val screen = argument as Screen
            val list = fragment.viewModel
            // One tracker per screen is created on first use and reused after.
            val tracker = list.trackers.getOrPut(screen) { AnalyticsTracker() }
            val container = toggle.selectableContainer; val flow = list.selectedValuesFlow(container.conditionName)
            // The set is a copy that starts empty, so the flow ends up holding only this toggle's
            // values.
            val set = flow.value.toMutableSet()
            set.clear()
            // When unselected the flow becomes empty; when selected it holds every value of the
            // container, each also recorded by the tracker.
            if (!toggle.isSelected) { tracker.clearSelection(container) } else { set.clear()
                for (multipleImageSelection in container.data as ArrayList<MultipleImageSelection>) {
                    set.add(multipleImageSelection.conditionValue); tracker.addSelection(container, multipleImageSelection) }
            }; flow.value = set; Unit }
        // 4 and above are the chat SDK's ticket callbacks (create-ticket form, tickets list), which
        // the SDK runs on its own internal types; outside the SDK they are no-ops.
        4 -> Unit
        else -> { p0 as LazyListScope; Unit }
    }
}
