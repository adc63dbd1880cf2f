package com.veltelio.uniwell.onboard

import android.app.TimePickerDialog
import android.content.DialogInterface
import com.veltelio.uniwell.R
import com.veltelio.uniwell.Semantics
import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.presentation.onboarding.fragments.SetupEatingScheduleFragment
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The eating schedule, which home offers a profile first (HomeViewModel, popup/PopupEvent.SetEatingScheduleTime):
 * a signed-in person (anna@example.com) sees her meal times from the server over home, moves lunch to 12:30 and
 * confirms; the new time is saved with the profile (the stand-in's meal times, data/v1.0/reminder/meal-timing.json).
 */
@RunWith(RobolectricTestRunner::class)
class EatingScheduleTest {

    @Test
    fun aPersonMovesLunchOnTheEatingScheduleOverHome() {
        val home = SignIn.home()
        val schedule = Walk.fragments(home).filterIsInstance<SetupEatingScheduleFragment>().single()
        val view = schedule.requireDialog().window!!.decorView
        assertTrue(Semantics.texts(view).toString(), listOf("Breakfast", "Lunch", "Dinner").all { it in Semantics.texts(view) })

        // Lunch's time opens a time picker; the picked time replaces it on the screen.
        val nodes = Semantics.nodes(view)
        Semantics.tap(nodes.drop(nodes.indexOfFirst { "Lunch" in Semantics.text(it) }).first(Semantics::clickable))
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(12, 30) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Walk.pass(1)
        Semantics.tap(Semantics.button(view, home.getString(R.string.confirm_msg_2)))
        Walk.pass(3)

        val timings = JSONArray(Walk.get(home, "v1.0/reminder/meal-timing"))
        val lunch = (0 until timings.length()).map(timings::getJSONObject).single { it.getString("title") == "Lunch" }
        assertEquals("12:30", lunch.getString("time"))
        assertTrue(Walk.fragments(home).none { it is SetupEatingScheduleFragment })
    }
}
