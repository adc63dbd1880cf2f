/*
 * Bundles small no-argument callbacks behind one function type. The kind fixed at construction
 * picks a branch, and that branch casts the stored target to the type it needs. Branches send a
 * fixed screen event, build a DAO over a database, read state, or derive the water-glass list for
 * a water card. Target and kind are not checked against each other when the object is built, so a
 * mismatched target fails with ClassCastException only when invoke runs. Side-effect branches
 * return Unit; the rest return what they read or build.
 */
package app.fasting.compose

import app.achievements6.AchievementDaoImpl
import app.dispatch2.AnalyticsDaoImpl
import androidx.compose.runtime.State
import androidx.room.RoomDatabase
import com.veltelio.uniwell.app.AppDatabase_Impl
import com.veltelio.uniwell.core.analytics.data.db.AnalyticsDatabase_Impl
import com.veltelio.uniwell.presentation.fasting.historyEditRecord.fragment.SolriNexEditRecordEventAdapter
import com.veltelio.uniwell.presentation.fasting.historyEditRecord.fragment.SolriNexEditRecordBottomDialog
import com.veltelio.uniwell.presentation.lanvaNorAi.analyzing.fragment.LanvaNorAiAnalyzingFragment
import scanmeal.ScanMealAiAnalyzingAction
import com.veltelio.uniwell.presentation.recipe.fragments.RecipeFragment
import app.analytics.events2.CookingModeStartButtonPressedEvent
import navigation.args.wrap
import app.recipe.model.QuariRixArgs
import com.veltelio.uniwell.presentation.home.screens.fasting.fragment.FastingFragment
import com.veltelio.uniwell.presentation.swap.adapter.controller.SwapSearchController
import app.json.adapters.FoodTagsAdapter
import app.dashboard.cards.DashboardState
import app.dashboard.cards.WaterCardState
import fasting.FastingScreenEvent
import app.fasting.edit.SolriNexEditAction
import app.viewmodel.factory.ViewModelFactory
import app.state.WaterGlassState
import kotlin.math.roundToInt

// Several small no-argument actions in one class; [kind] selects the one that runs.
class ActionThunk(
    val target: Any,
    val kind: Int,
) : () -> Any? {
    /**
     * Kinds outside 0 to 12 fall to the last branch, which reads a State<Float>.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> Unit.also { (target as FastingFragment.FastingEventHandler).invoke(FastingScreenEvent.OnIntroImageClick) }

        1 -> Unit.also { (target as SolriNexEditRecordEventAdapter).invoke(SolriNexEditAction.OnDeleteButtonClicked) }

        // Sent the food info sheet's element-clicked event for CustomEntryTab.Title.
        2 -> error("ActionThunk kind 2: TrackerFoodInfoFragment (its view model's edit and details destinations) is not in this program")

        3 -> Unit.also { (target as SolriNexEditRecordBottomDialog).viewModel.onEvent(SolriNexEditAction.OnDeleteDialogDismiss) }

        // Each call builds a new DAO over the given database and nothing is cached here; kind 7
        // does the same for the analytics database.
        4 -> AchievementDaoImpl(target as AppDatabase_Impl)

        5 -> target as ViewModelFactory

        6 -> Unit.also {
            val viewModel = (target as RecipeFragment).viewModel
            val recipeDetails = viewModel.recipeDetails
            // If the recipe details or their course calculation id are null, nothing is logged or
            // sent. The details are read once, so both ids come from the same object.
            recipeDetails?.courseCalculationId?.let { courseCalculationId ->
                viewModel.analytics.log(CookingModeStartButtonPressedEvent)
                // trySend does not suspend and its result is ignored. If the channel cannot take
                // the args they are dropped, while the analytics event has already been logged.
                viewModel.deleteEvents.trySend(
                    QuariRixArgs(
                        courseId = recipeDetails.courseId,
                        courseCalculationId = courseCalculationId,
                        alteTor = viewModel.alteTor,
                        date = viewModel.selectedDate.wrap(),
                    ),
                )
            }
        }

        7 -> AnalyticsDaoImpl(target as AnalyticsDatabase_Impl)

        8 -> Unit.also { (target as LanvaNorAiAnalyzingFragment).viewModel.onEvent(ScanMealAiAnalyzingAction.OnCancelScanDialogDismissed) }

        9 -> (target as RoomDatabase).getTypeConverter(FoodTagsAdapter::class)

        10 -> (target as DashboardState).run { Pair(plan, isRefreshing) }

        11 -> (target as SwapSearchController).onRetryClick()

        12 -> (target as WaterCardState).run {
            // One glass per 250 units; an extra glass is shown once the target is reached.
            val size = maxOf(totalMl.value, trackedMl.value)
            val perGlass = if (trackedMl.value >= totalMl.value) 1 else 0
            // For example, totalMl 2000 and trackedMl 2100 give size 2100, which rounds 8.4 to 8,
            // plus one extra glass for 9. With trackedMl 1000 there are 2000 / 250 = 8 glasses and no
            // extra.
            val requiredGlasses = (size / 250.0f).roundToInt() + perGlass
            // The main glass is the last one of the target range. With totalMl 2000 it is index
            // 7, and it is flagged only if that glass is filled.
            val maxGlasses = (totalMl.value / 250.0f).roundToInt()
            // A mutable list is built so that one element can be replaced below. Glass i is filled
            // when its start, i * 250, lies below trackedMl: with trackedMl 600, glasses 0, 1 and
            // 2 are filled and glass 3 is not.
            MutableList(requiredGlasses) { i ->
                WaterGlassState(
                    glassPosition = i,
                    filled = i * 250.0f < trackedMl.value,
                    animate = false,
                    showCompletedIcon = false,
                    main = i * 250.0f < trackedMl.value && i == maxGlasses - 1,
                    showGlassIcons = false
                )
            }.run {
                // Only the first unfilled glass takes showGlassIcons from the enclosing card
                // state; with trackedMl 600 that is glass 3. When every glass is filled, as with 9
                // glasses and trackedMl 2100, indexOfFirst gives -1 and no glass is changed.
                indexOfFirst { !it.filled }.let { cur ->
                    if (cur > -1) this[cur] = this[cur].copy(showGlassIcons = showGlassIcons)
                }
                this
            }
        }

        else -> (target as State<Float>).value

    }
}
