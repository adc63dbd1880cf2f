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
        3 -> { val toggle = p0 as IngredientsToggle; val screen = argument as Screen
            // Was MonetizationFragment's image multiple-choice toggle: through the view model's
            // per-screen AnalyticsTracker, an unselected toggle emptied the container's selected-values
            // flow; a selected one set it to every value of the container, each also recorded.
            error("UpdateLambda kind 3: MonetizationFragment (unsettled monetization screen) is not in this program") }
        // 4 and above are the chat SDK's ticket callbacks (create-ticket form, tickets list), which
        // the SDK runs on its own internal types; outside the SDK they are no-ops.
        4 -> Unit
        else -> { p0 as LazyListScope; Unit }
    }
}
