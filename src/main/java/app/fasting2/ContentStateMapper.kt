/*
 * Builds a RecipeStatus.ProgressStatus from one LatestContent. It has four parts: a ring header
 * built from the timer state, a card with the plan's hours joined by "/", date labels from start
 * to goal relative to now in the device's 12/24-hour format, and a progress level. The header and
 * the level each switch on the same timer state, and each `when` is used as a value, so every
 * timer state has to be covered in both. fastedBlock is shared by the two fasting branches of the
 * header.
 */
package app.fasting2

import android.text.format.DateFormat
import app.base.UiText
import app.fasting.timer.FastingTimerState as TimerState
import app.time4.join
import app.time5.dateRangeLabels
import app.time5.durationLabel
import app.time5.durationLabels
import com.veltelio.uniwell.R
import fasting.FastingTimerState
import fasting.LanneMexLabelState
import fasting.RecipeStatus
import fastingviewmodel.FastingViewModel
import java.time.LocalDateTime

/**
 * Turns the loaded fasting info into the fasting tab's content; with no fast or plan the tab
 * waits for the plan (PlanChanged).
 */
internal class ContentStateMapper(val viewModel: FastingViewModel) {
    operator fun invoke(content: ContentStateLatestCoroutine.LatestContent?): RecipeStatus {
        // Null is what ContentStateLatestCoroutine emits for onboarding fasting.
        if (content == null) return RecipeStatus.PlanChanged
        val info = content.info
        // LocalDateTime.now() is read on every call, so the date labels stay as fresh as the
        // latest timer tick. For the level, eating states and Empty count as NotStarted.
        return RecipeStatus.ProgressStatus(
            header = header(content),
            card = LanneMexLabelState(content.hours.join("/"), info.isActive),
            section = dateRangeLabels(
                DateFormat.is24HourFormat(viewModel.context),
                LocalDateTime.now(),
                info.startDateTime,
                info.goalDateTime,
            ),
            level = when (content.timer) {
                is TimerState.ActiveFasting -> RecipeStatus.ProgressLevel.InProgress
                is TimerState.ExceededFasting -> RecipeStatus.ProgressLevel.Exceed
                is TimerState.EatingState, TimerState.Empty -> RecipeStatus.ProgressLevel.NotStarted
            },
        )
    }

    /** The ring: time fasted and the goal while fasting, the countdown to the next fast while eating. */
    private fun header(content: ContentStateLatestCoroutine.LatestContent): FastingTimerState {
        // Built for every state, though only the two fasting branches use it. Its label is the
        // duration from start to goal.
        val goal = FastingTimerState.Block(
            UiText.Resource(R.string.fasting_timer_goal),
            durationLabels(content.info.startDateTime, content.info.goalDateTime),
        )
        // Ring progress comes from the timer's percentage while fasting. It is pinned full at 1f
        // once the goal is passed and left empty at 0f in every eating or empty state.
        return when (val timer = content.timer) {
            is TimerState.ActiveFasting -> FastingTimerState(
                FastingTimerState.TimerBlockContent.MainAndAdditional(fastedBlock(timer), goal),
                timer.percentageProgress,
            )
            is TimerState.ExceededFasting -> FastingTimerState(
                FastingTimerState.TimerBlockContent.MainAndAdditional(fastedBlock(timer), goal),
                1f,
            )
            is TimerState.ActiveEating -> FastingTimerState(
                FastingTimerState.TimerBlockContent.MainAndAdditional(
                    FastingTimerState.Block(
                        UiText.Resource(R.string.fasting_card_waiting_subtitle),
                        durationLabel(timer.secondsToFastingStart),
                    ),
                    null,
                ),
                0f,
            )
            TimerState.ExceededEating -> FastingTimerState(
                FastingTimerState.TimerBlockContent.SimpleTitle(UiText.Resource(R.string.fasting_card_not_started_on_time)),
                0f,
            )
            TimerState.Empty -> FastingTimerState(
                FastingTimerState.TimerBlockContent.SimpleTitle(UiText.Resource(R.string.fasting_card_turned_off_title)),
                0f,
            )
        }
    }

    /**
     * Shared by active and exceeded fasting, so the elapsed-seconds label reads the same before
     * and after the goal.
     */
    private fun fastedBlock(timer: TimerState.FastingState) = FastingTimerState.Block(
        UiText.Resource(R.string.fasting_card_in_progress_subtitle),
        durationLabel(timer.secondsFromFastingStart),
    )
}
