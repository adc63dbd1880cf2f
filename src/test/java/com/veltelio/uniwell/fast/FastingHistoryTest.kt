package com.veltelio.uniwell.fast

import app.fasting.history.SolriNexViewModel
import com.veltelio.uniwell.R
import com.veltelio.uniwell.Semantics
import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.home.HomeWalk
import com.veltelio.uniwell.presentation.fasting.history.fragment.SolriNexFragment
import com.veltelio.uniwell.presentation.fasting.historyEditRecord.fragment.SolriNexEditRecordBottomDialog
import com.veltelio.uniwell.presentation.fasting.result.fragment.PellaBexFragment
import com.veltelio.uniwell.presentation.home.screens.diary.fragment.DiaryFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDateTime

/**
 * A fast started half an hour ago on the tracker and ended now opens the finished fast's screen with its duration;
 * its end moved to its start, Save says that it failed; moved back to half that, Save opens today's fasting history, where the record shows so. Tapping the record opens the edit sheet; its end moved
 * to 25 minutes after the start and saved, the history shows the new duration; an end in the future is refused there
 * with a message, and the record keeps its end. The backend stand-in holds it: the diary's
 * fasting card of a past day opens the history again, with the record's new end.
 */
@RunWith(RobolectricTestRunner::class)
class FastingHistoryTest {

    @Test
    fun aFinishedFastShowsInTheHistoryWhereItIsEdited() {
        val home = FastWalk.homeWithPlan()
        val fasting = FastWalk.openTracker(home)
        val screen = fasting.window.decorView
        val start = maxOf(LocalDateTime.now().minusMinutes(30), LocalDateTime.now().toLocalDate().atStartOfDay()).withSecond(0).withNano(0)
        FastWalk.startFast(screen, start)
        val end = LocalDateTime.now().withSecond(0).withNano(0)
        FastWalk.endFast(screen, end)
        val minutes = java.time.Duration.between(start, end).toMinutes()
        val result = Walk.fragments(fasting).filterIsInstance<PellaBexFragment>().single().requireView()
        assertTrue(FastWalk.texts(result).toString(), "${minutes / 60}h ${minutes % 60}m" in FastWalk.texts(result))

        // An end at the start, which the server refuses, is said to have failed, and the screen stays.
        val first = Semantics.nodes(result)
        Semantics.tap(first.drop(first.indexOfFirst { "Your fasting window" in Semantics.text(it) } + 1).filter(Semantics::clickable)[1])
        Walk.pass(1)
        FastWalk.pickDateAndTime(start)
        FastWalk.tap(result, "Save")
        Walk.pass(1)
        val failed = Walk.texts(fasting.window.decorView)
        assertTrue(failed.toString(), fasting.getString(R.string.error_message_general) in failed && result.isAttachedToWindow)

        // The window card (after its title and hint) picks a new end: half the time fasted.
        val nodes = Semantics.nodes(result)
        val title = nodes.indexOfFirst { "Your fasting window" in Semantics.text(it) }
        Semantics.tap(nodes.drop(title + 1).filter(Semantics::clickable)[1])
        Walk.pass(1)
        FastWalk.pickDateAndTime(start.plusMinutes(minutes / 2))
        val before = "${minutes / 2 / 60}h ${minutes / 2 % 60}m"
        assertTrue(FastWalk.texts(result).toString(), before in FastWalk.texts(result))
        FastWalk.tap(result, "Save")
        Walk.pass(3)
        val history = Walk.fragments(fasting).filterIsInstance<SolriNexFragment>().single().requireView()
        assertTrue(FastWalk.texts(history).toString(), before in FastWalk.texts(history))

        FastWalk.tap(history, before)
        Walk.pass(2)
        val sheet = Walk.fragments(fasting).filterIsInstance<SolriNexEditRecordBottomDialog>().single().requireDialog().window!!.decorView
        // The window card's start and end are tapped apart; the end opens the date, then the time picker.
        val times = Semantics.nodes(sheet).filter { Semantics.clickable(it) && Semantics.text(it).isNotEmpty() }
        Semantics.tap(times[1])
        Walk.pass(1)
        FastWalk.pickDateAndTime(start.plusMinutes(25))
        assertTrue(FastWalk.texts(sheet).toString(), "0h 25m" in FastWalk.texts(sheet))
        FastWalk.tap(sheet, "Save")
        Walk.pass(3)
        val edited = FastWalk.texts(history)
        assertTrue(edited.toString(), "0h 25m" in edited && before !in edited)

        // An end in the future is refused: the sheet stays and says so, and the record keeps its end.
        FastWalk.tap(history, "0h 25m")
        Walk.pass(2)
        val refusing = Walk.fragments(fasting).filterIsInstance<SolriNexEditRecordBottomDialog>().single()
        val refused = refusing.requireDialog().window!!.decorView
        Semantics.tap(Semantics.nodes(refused).filter { Semantics.clickable(it) && Semantics.text(it).isNotEmpty() }[1])
        Walk.pass(1)
        FastWalk.pickDateAndTime(end.plusHours(2))
        FastWalk.tap(refused, "Save")
        assertTrue(FastWalk.texts(refused).toString(), fasting.getString(R.string.error_unknown) in FastWalk.texts(refused))
        refusing.dismiss()
        Walk.pass(1)
        assertTrue(FastWalk.texts(history).toString(), "0h 25m" in FastWalk.texts(history))
        fasting.finish()
        Walk.pass(3)

        // The diary's day picker goes back a day; that day's fasting card opens the history.
        val diary = Walk.fragments(home).filterIsInstance<DiaryFragment>().single()
        val buttons = HomeWalk.nodes(diary.requireView()).filter(HomeWalk::clickable)
        val date = HomeWalk.button(diary.requireView(), "Today")
        HomeWalk.tap(buttons[buttons.indexOfFirst { it.id == date.id } - 1])
        Walk.pass(2)
        FastWalk.tapAfter(home.window.decorView, "Fasting")
        Walk.pass(3)
        val again = Walk.fragments(home).filterIsInstance<SolriNexFragment>().single()
        val delegate = again.javaClass.getDeclaredField("viewModel\$delegate").apply { isAccessible = true }
        val state = ((delegate.get(again) as Lazy<*>).value as SolriNexViewModel).state.value
        val records = checkNotNull(state.content) { "no history: $state" }.blocks.flatMap { it.records }
        assertEquals(records.toString(), 1, records.size)
        assertEquals(start, records.single().payload.startDateTime)
        assertEquals(start.plusMinutes(25), records.single().payload.endDateTime)
    }
}
