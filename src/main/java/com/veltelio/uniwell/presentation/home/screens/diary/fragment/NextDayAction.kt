/*
 * Moves the diary's selected date forward by one day when invoked as a no-argument callback, and
 * logs the change with the new date's distance from today.
 */
package com.veltelio.uniwell.presentation.home.screens.diary.fragment

import com.veltelio.uniwell.analytics.event.Event
import app.ui.extensions.daysUntil
import app.diary.viewmodel.DiaryViewModel
import kotlinx.coroutines.flow.update

class NextDayAction(private val receiver: DiaryViewModel) : Function0<Unit> {

    override fun invoke() {
        // update reruns this lambda if the value changed during an attempt, so the logging inside
        // runs once per attempt.
        receiver.selectedDate.update { date ->
            // No day is selected yet: nothing to move from, so the value stays null.
            if (date == null) return@update null
            val nextDate = date.plusDays(1L)
            receiver.analytics.logEvent(
                Event.DiaryDateChanged,
                mapOf(
                    "source" to Event.SourceValue.Diary,
                    "daysFromToday" to nextDate.daysUntil()
                )
            )
            nextDate
        }
    }

}
