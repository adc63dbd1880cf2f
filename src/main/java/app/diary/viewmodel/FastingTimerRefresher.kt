/*
 * Maps a timer state and date to the fasting card state through the view model, as the combine
 * transform.
 */
package app.diary.viewmodel

import app.fasting.timer.FastingTimerState
import java.time.LocalDate

class FastingTimerRefresher(
    private val viewModel: DiaryViewModel
) {

    suspend operator fun invoke(plan: FastingTimerState, date: LocalDate) =
        viewModel.mapFastingCardState(plan, date)
}
