package com.veltelio.uniwell.home

import android.view.View
import app.ui2.formatDate
import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.Walk.fragments
import com.veltelio.uniwell.presentation.calendar.dialog.CalendarDialogFragment
import com.veltelio.uniwell.presentation.calendar.view.DayView
import com.veltelio.uniwell.presentation.calendar.view.MonthView
import com.veltelio.uniwell.presentation.home.screens.diary.fragment.DiaryFragment
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The diary dashboard's day picker. Its left arrow moves the dashboard to the day before; its date opens the
 * calendar dialog, where a picked day and Apply move the dashboard to that day, and so does today picked in it again; the
 * cards follow each day with no error.
 */
@RunWith(RobolectricTestRunner::class)
class DiaryDayPickerTest {

    @Test
    fun theArrowsAndTheCalendarMoveTheDashboardToAnotherDay() {
        val home = Walk.home()
        // A card that fails to follow a new day raises its error on the main thread, out of the screen's sight.
        val errors = mutableListOf<Throwable>()
        Thread.currentThread().setUncaughtExceptionHandler { _, error -> errors += error }
        val diary = fragments(home).filterIsInstance<DiaryFragment>().single()
        val today = LocalDate.now()
        fun label(day: LocalDate) = day.formatDate(home, year = true)

        // The picker shows today between its arrows; the arrow before the date goes back one day.
        val date = HomeWalk.button(diary.requireView(), label(today))
        val buttons = HomeWalk.nodes(diary.requireView()).filter(HomeWalk::clickable)
        HomeWalk.tap(buttons[buttons.indexOfFirst { it.id == date.id } - 1])
        Walk.pass(2)
        assertEquals(today.minusDays(1), diary.viewModel.todayFlow.value)
        assertTrue(HomeWalk.texts(diary.requireView()).toString(), label(today.minusDays(1)) in HomeWalk.texts(diary.requireView()))

        // The date opens the calendar; this month is the one that marks today.
        HomeWalk.tap(HomeWalk.button(diary.requireView(), label(today.minusDays(1))))
        Walk.pass(2)
        val calendar = fragments(home).filterIsInstance<CalendarDialogFragment>().single()
        fun views(view: View): List<View> =
            listOf(view) + ((view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        val months = views(calendar.requireView()).filterIsInstance<MonthView>()
        val month = checkNotNull(months.singleOrNull { m -> views(m).any { it is DayView && it.isActivated } }) { "${months.size} months shown" }
        val picked = today.withDayOfMonth(if (today.dayOfMonth > 3) 1 else 10)
        generateSequence(Walk.find(month, "${picked.dayOfMonth}")) { it.parent as? View }.first { it is DayView }.performClick()
        Walk.pass(1)
        checkNotNull(Walk.find(calendar.requireView(), "btnApply")).performClick()
        Walk.pass(2)

        // The dialog closes and the dashboard shows the picked day.
        assertTrue(fragments(home).none { it is CalendarDialogFragment })
        assertEquals(picked, diary.viewModel.todayFlow.value)
        assertTrue(HomeWalk.texts(diary.requireView()).toString(), label(picked) in HomeWalk.texts(diary.requireView()))

        // The calendar again: today, picked and applied, brings the dashboard back to today.
        HomeWalk.tap(HomeWalk.button(diary.requireView(), label(picked)))
        Walk.pass(2)
        val again = fragments(home).filterIsInstance<CalendarDialogFragment>().single()
        val thisMonth = views(again.requireView()).filterIsInstance<MonthView>().single { m -> views(m).any { it is DayView && it.isActivated } }
        views(thisMonth).filterIsInstance<DayView>().single { it.isActivated }.performClick()
        Walk.pass(1)
        checkNotNull(Walk.find(again.requireView(), "btnApply")).performClick()
        Walk.pass(2)
        assertEquals(today, diary.viewModel.todayFlow.value)
        assertTrue(errors.toString(), errors.isEmpty())
    }
}
