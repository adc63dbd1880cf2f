/*
 * Runs one of six unrelated actions chosen by kind, and each kind casts the captured value and the
 * call argument to the types it expects, so a mismatched kind and argument fails with a
 * ClassCastException. The database kind binds the captured value into a prepared statement, the UI
 * kinds forward clicks, offsets or animation events, and the last kind changes the profile chart
 * period.
 */
package learn.dao

import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.lifecycle.viewModelScope
import androidx.room.DatabaseConfiguration
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import app.fasting.onboarding.CarouselState
import app.rive.runtime.kotlin.core.RiveEvent
import app.ui.models.CategoryModel
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.ProfileFragment
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import profile.ProgressChartInterval
import profile.viewmodel.CheckMapScoreWorker

class DispatchAction(
    val captured: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val db = p1 as SQLiteConnection
                val type = captured as String
                // Removes every categorized-content row whose group_type equals the captured
                // string; zero matches is not an error.
                val statement = db.prepare("DELETE FROM learn_categorized_content WHERE group_type=?")
                try {
                    statement.bindText(1, type)
                    statement.step()
                } finally {
                    statement.close()
                }
            }
            1 -> {
                val view = p1 as View
                val item = captured as CategoryModel
                // The click listener is optional, so a model without one makes the click a no-op,
                // and the view argument itself is unused.
                item.clickListener?.invoke()
            }
            2 -> {
                val density = p1 as Density
                val state = captured as MutableState<Offset>
                // Fractional offsets are truncated toward zero, so Offset(12.7, -3.9) becomes
                // IntOffset(12, -3).
                return IntOffset(state.value.x.toInt(), state.value.y.toInt())
            }
            3 -> {
                val it = p1 as DatabaseConfiguration
                return (captured as RoomDatabase).createOpenHelper(it)
            }
            4 -> {
                val riveEvent = p1 as RiveEvent
                val carouselState = captured as CarouselState
                carouselState.onAnimationEvent(riveEvent)
            }
            else -> {
                val it = p1 as ProgressChartInterval
                val fragment = captured as ProfileFragment
                val viewModel = fragment.viewModel
                viewModel.viewModelScope.launch(block = CheckMapScoreWorker(viewModel, null))
                val eventAnalyticsData = viewModel.analytics
                val event = Event.ProgressPeriodChanged
                // The interval is reported as a day count, so picking Month tracks progressPeriod
                // 30.
                val num = when (it) {
                    ProgressChartInterval.Year -> 365
                    ProgressChartInterval.Month -> 30
                    ProgressChartInterval.Week -> 7
                }
                eventAnalyticsData.trackEvent(
                    event,
                    mapOf(
                        "progressPeriod" to num,
                    ),
                )
                // A null state stays null; otherwise only the interval field changes.
                viewModel.state.update { state -> state?.copy(interval = it) }
                return Unit
            }
        }
        // Kinds 0, 1 and 4 fall through here and return Unit.
        return Unit
    }
}
