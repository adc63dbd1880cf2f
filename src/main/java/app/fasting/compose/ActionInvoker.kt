package app.fasting.compose

import androidx.compose.runtime.MutableState
import app.analytics2.AlteTorMapper
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.sqlite.SQLiteConnection
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import com.veltelio.uniwell.presentation.home.screens.fasting.fragment.FastingFragment
import com.veltelio.uniwell.presentation.swap.adapter.controller.SwapSearchController
import fasting.FastingScreenEvent
import androidx.compose.ui.layout.Placeable
import fasting.payload.FastingStartEndTimePayload

// Runs one of several single-argument callbacks, selected by kind.
class ActionInvoker(
    val target: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * Every branch returns Unit except kinds 6, 7 and the fallback, which return whatever those
     * static calls return.
     */
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                // A tap on the fasting window edits the start of the upcoming fast.
                (target as FastingFragment.FastingEventHandler)(
                    FastingScreenEvent.EditUpcomingFastingClicked((value as FastingStartEndTimePayload).start)
                )
                Unit
            }
            1 -> {
                val dayId = target as String
                // Removes every meal relation for this day id; zero matching rows is not an error.
                val statement = (value as SQLiteConnection).prepare("DELETE FROM meal_to_day_relation WHERE day_id=?")
                try {
                    statement.bindText(1, dayId)
                    // The statement is always closed, even if binding or stepping throws.
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            2 -> {
                // These analytics parameters are collected but not passed on.
                val params = LinkedHashMap<String, Any?>()
                // The params map is filled only for extra meals, then dropped; logging the undo
                // does not depend on it. The meal came from the custom entry screen's args.
                val alteTor: AlteTor = error("ActionInvoker kind 2: CustomEntryFragment (its args and view model) is not in this program")
                val extraMeal = AlteTor.ExtraMeal
                if (alteTor == extraMeal) {
                    params["source"] = Event.LogSource.LogExtra.value
                    params["alteTor"] = AlteTorMapper.map(extraMeal)
                }
                // Logs the undo with the fragment's original arguments, so the entry is identified
                // by entryId and date.
                error("ActionInvoker kind 2: tracker.LogAction, CustomEntryViewModel.logAction and the fragment args' entryId are not in this program")
            }
            3 -> {
                // An article click on the article details screen. That screen is not settled, so
                // neither the click log nor the view model's handling runs.
                error("ActionInvoker kind 3: ArticleDetailsFragment (not settled), article.ArticleModel and ArticleDetailsViewModel.onArticleClicked are not in this program")
            }
            4 -> {
                val coordinates = value as LayoutCoordinates
                (target as MutableState<Float>).value = coordinates.size.width.toFloat()
                Unit
            }
            5 -> {
                with(value as Placeable.PlacementScope) { (target as Placeable).placeRelative(0, 0) }
                Unit
            }
            // 6 and 7 are the chat SDK's own callbacks (messenger card event, overlay activities),
            // which the SDK runs on its internal types; outside the SDK they are no-ops.
            6 -> Unit
            7 -> {
                value as Set<*>
                Unit
            }
            else -> SwapSearchController.onQueryChanged(target as SwapSearchController, value as String)
        }
    }
}
