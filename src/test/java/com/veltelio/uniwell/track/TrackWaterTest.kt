package com.veltelio.uniwell.track

import com.veltelio.uniwell.R
import com.veltelio.uniwell.Semantics
import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.onboard.SignIn
import java.time.LocalDate
import java.time.ZoneId
import org.json.JSONObject
import org.junit.Assert.assertEquals
import com.veltelio.uniwell.presentation.home.screens.diary.fragment.DiaryFragment
import com.veltelio.uniwell.presentation.trackers.fragments.WaterTrackerFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A signed-in person's diary water card shows the day's glasses (the profile's 2000 ml in glasses of 250 ml);
 * a glass opens the day's water tracker sheet, where a glass tracks 250 ml: the sheet and the card show it, and the
 * server keeps it in the day's diary.
 */
@RunWith(RobolectricTestRunner::class)
class TrackWaterTest {

    @Test
    fun aGlassAddedInTheWaterTrackerIsKeptAndShownOnTheDiary() {
        val home = SignIn.home()
        val diary = Walk.fragments(home).filterIsInstance<DiaryFragment>().single()
        fun glasses() = diary.viewModel.waterCard.value.glassIcons.value
        assertEquals(8, glasses().size)
        assertTrue(glasses().none { it.filled })

        val diaryNodes = Compose.nodes(diary.requireView())
        val water = diaryNodes.indexOfFirst { home.getString(R.string.water_label) in Compose.labels(it) }
        assertTrue(diaryNodes.map(Compose::labels).toString(), water >= 0)
        Compose.tap(diaryNodes.drop(water).first(Semantics::clickable))
        Walk.pass(2)
        val tracker = Walk.fragments(home).filterIsInstance<WaterTrackerFragment>().single()
        val sheet = tracker.requireDialog().window!!.decorView
        fun amount() = Compose.nodes(sheet).flatMap(Compose::labels).single { " / " in it }
        val ml = home.getString(R.string.ml_unit)
        val target = "2 " + home.getString(R.string.l_unit)
        assertEquals("$ml / $target", amount())

        // The first glass tracks 250 ml; Done closes the sheet and the card fills its first glass.
        Compose.tap(Compose.nodes(sheet).first(Semantics::clickable))
        Walk.pass(3)
        assertEquals("250 $ml / $target", amount())
        Compose.tap(generateSequence(Compose.nodes(sheet).first { home.getString(R.string.done) in Compose.labels(it) }) { it.parent }
            .first(Semantics::clickable))
        Walk.pass(2)
        assertTrue(Walk.fragments(home).none { it is WaterTrackerFragment })
        assertEquals(listOf(true) + List(7) { false }, glasses().map { it.filled })
        // The card shows the intake against the day's goal.
        val card = Compose.nodes(diary.requireView()).flatMap(Compose::labels)
        assertTrue(card.toString(), "250 $ml tracked" in card && "Today's water goal: $target" in card)

        // The server keeps the day's water: its diary of today holds the 250 ml.
        val today = LocalDate.now().atStartOfDay(ZoneId.systemDefault())
        val day = JSONObject(Walk.get(home, "v3.1/diary?dateFrom=${today.toInstant()}&dateTo=${today.plusDays(1).minusSeconds(1).toInstant()}"))
        assertEquals(250.0, day.getJSONObject("waterTracker").getJSONObject("tracked").getDouble("value"), 0.0)
    }
}
