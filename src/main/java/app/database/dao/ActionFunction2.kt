/*
 * Bundles ten function bodies behind one (Any?) -> Any? type. The when in invoke picks the body
 * from caseIndex, casts receiver and capture back to the types that body needs, and takes the
 * per-call value from the argument. Most database branches get the SQLiteConnection as the
 * argument and hand it to a DAO adapter. Other branches configure navigation options, log a coach
 * analytics event, or turn scroll state into an IntOffset. A wrong type in any slot fails with a
 * ClassCastException only when invoke runs, not when the object is built.
 */
package app.database.dao

import androidx.collection.ArrayMap
import androidx.compose.ui.unit.IntOffset
import androidx.navigation.AnimBuilder
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import androidx.sqlite.SQLiteConnection
import app.analytics.events2.AnalyticsEvent
import app.coach.CoachViewModel
import app.database.dao2.OpenedRecipeDaoImpl
import app.database.MealDao_Impl
import app.reminder2.ReminderNotification
import app.ingredients.model.Meal
import app.database.entity.OpenedRecipeEntity
import app.diary.appbar.CollapsingScrollBehavior
import learn.dao.LearnDaoImpl
import app.model.entity.SlideEntity
import app.model5.ConsultationsCoach
import app.navigation.PopUpToBuilderAction
import app.tracker.dao.DiaryDao
import kotlin.math.roundToInt
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.runtime.MutableFloatState

/**
 * Several small lambdas sharing one class; [caseIndex] selects the body.
 */
class ActionFunction2(
    val caseIndex: Int,
    val receiver: Any?,
    val capture: Any?,
) : (Any?) -> Any? {

    /**
     * Fixes the branch to 6 and swaps the argument order: the second list becomes receiver and the
     * first becomes capture. Branch 6 reads neither of them.
     */
    constructor(list: List<*>, list2: List<*>) : this(6, list2, list)

    /**
     * Casts to generic types such as List<ReminderNotification> check only the raw class at run
     * time. A list holding other element types passes this cast and fails later, when an element
     * is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?): Any? {
        // Any index from 9 up, and any negative index, falls through to the else branch.
        return when (caseIndex) {
            0 -> {
                val _connection = p0 as SQLiteConnection
                val dao = receiver as ReminderDaoImpl
                val remindersContent = capture as List<ReminderNotification>
                // Writes the whole list through the DAO's insert adapter on the caller's
                // connection. The branch returns Unit, not row ids.
                dao.__insertAdapterOfReminderContent.insert(_connection, remindersContent)
                Unit
            }
            1 -> {
                val navOptions = p0 as NavOptionsBuilder
                // SimpleActionFunction(1) sets both the enter and exit animations to 0, so the
                // switch happens without animation.
                navOptions.anim(SimpleActionFunction(1) as AnimBuilder.() -> Unit)
                val navDestination = receiver as NavDestination
                // Only a graph destination can add the popUpTo. For a plain destination the
                // options keep just the animation setting.
                if (navDestination is NavGraph) {
                    val navController = capture as NavController
                    // Pop up to the start destination unless the current destination's parent is part of this graph's hierarchy
                    if (navDestination.hierarchy.none { it == navController.currentDestination?.parent }) {
                        navOptions.popUpTo(
                            navController.graph.findStartDestination().id,
                            PopUpToBuilderAction(1) as PopUpToBuilder.() -> Unit,
                        )
                    }
                }
                Unit
            }
            2 -> {
                val _connection = p0 as SQLiteConnection
                val dao = receiver as LearnDaoImpl
                val entity = capture as SlideEntity
                // Unlike the other insert branches, this one returns the result of
                // insertAndReturnId, so the caller receives the new row id.
                dao.__insertionAdapterOfSlideEntity.insertAndReturnId(_connection, entity)
            }
            3 -> {
                val _connection = p0 as SQLiteConnection
                val dao = receiver as MealDao_Impl
                val entities = capture as ArrayList<Meal>
                dao.mealInsertAdapter.insert(_connection, entities)
                Unit
            }
            4 -> {
                val _connection = p0 as SQLiteConnection
                val dao = receiver as OpenedRecipeDaoImpl
                val entity = capture as OpenedRecipeEntity
                dao.__insertAdapterOfOpenedRecipeEntity.insert(_connection, entity)
                Unit
            }
            5 -> {
                val place = p0 as AnalyticsEvent.Place
                val viewModel = receiver as CoachViewModel
                val coachModel = capture as ConsultationsCoach
                val coachId = coachModel.id
                val event = AnalyticsEvent.COACH
                viewModel.analytics.logEvent(event, mapOf("coachId" to coachId, "place" to place.value))
                Unit
            }
            // 6 and 7 are the chat SDK's own callbacks (inline sources sheet items, reporting text
            // layout), which the SDK runs on its internal screens; outside the SDK they are no-ops.
            6 -> {
                p0 as LazyListScope
                Unit
            }
            7 -> {
                p0 as TextLayoutResult
                Unit
            }
            8 -> {
                // The DAO is the receiver and the connection is the captured value, while the
                // ArrayMap comes in as the argument. This order differs from branches 0 to 4.
                val dao = receiver as DiaryDao
                val _connection = capture as SQLiteConnection
                dao.fetchRelationship(_connection, p0 as ArrayMap<*, *>)
                Unit
            }
            else -> {
                val toolbarHeightPx = capture as MutableFloatState
                // Rounds the offset to whole pixels and never lets it go below minus the toolbar
                // height. Example: a height of 168.4 gives minOffset -168, and an offset of -200.6
                // rounds to -201 and is raised to -168. An offset of -40.2 stays -40. Positive
                // offsets pass through unchanged, and x is always 0.
                var offset = (receiver as CollapsingScrollBehavior).state.offset.floatValue.roundToInt()
                val minOffset = -toolbarHeightPx.floatValue.roundToInt()
                if (offset < minOffset) {
                    offset = minOffset
                }
                IntOffset(0, offset)
            }
        }
    }
}
