/*
 * A no-argument callback that logs a NoRemindersPressedEvent tagged by a QuizSourceTracker and
 * then moves the monetization flow on, passing true as the third argument to navigateNext.
 */
package app.monetization

import android.content.Context
import app.analytics.events2.NoRemindersPressedEvent
import app.analytics2.trackEvent
import app.model.Screen
import com.veltelio.uniwell.presentation.monetization.MonetizationFragment

class DataResetAction(
    private val fragment: MonetizationFragment,
    private val context: Context,
    private val screenData: Screen
) : () -> Unit {
    override
    fun invoke() {
        fragment.viewModel.analytics.trackEvent(
            NoRemindersPressedEvent,
            QuizSourceTracker()
        )

        MonetizationFragment.navigateNext(fragment, context, true, screenData)
    }
}
