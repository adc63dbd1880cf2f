package com.veltelio.uniwell.track

import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputLayout
import com.veltelio.uniwell.R
import com.veltelio.uniwell.Semantics
import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.GoalDescriptionDialog
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.LogWeightFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import java.time.LocalDate
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import profile.viewmodel.LogWeightViewModel

/**
 * The diary's weight card opens the weight log for today, its field holding the profile's weight; a weight that
 * is no number is refused on the screen. A number is logged for the person whose profile the quiz's answers made (80 kg):
 * the log closes (here for the goal's sheet, which closes onto the diary), the diary's weight card shows it and the
 * server keeps it after the sign-up weight. A log asked for before the profile has loaded leaves the next one free.
 */
@RunWith(RobolectricTestRunner::class)
class LogWeightTest {

    @Test
    fun theWeightCardOpensTheWeightLogForTodayWhichRefusesNoNumber() {
        val home = Walk.home()
        val log = TrackWalk.openWeightLog(home)
        val input = Walk.find(log.requireView(), "weight_input") as EditText
        val layout = Walk.find(log.requireView(), "input_layout") as TextInputLayout
        val save = Walk.find(log.requireView(), "text_second")!!
        // The date field shows the day that is logged: today, as the card opens it without a date.
        val today = LocalDate.now().format(DateTimeFormatter.ofPattern("MMM dd, yyyy"))
        assertTrue(Walk.texts(log.requireView()).toString(), today in Walk.texts(log.requireView()))
        // The field starts with the profile's weight as a number, the unit being its suffix.
        assertEquals("80", input.text.toString())

        input.setText("abc")
        Walk.pass(1)
        assertTrue(save.isEnabled)
        save.performClick()
        Walk.pass(1)
        assertTrue("${layout.error}", layout.error == home.getString(R.string.log_weight_invalid_value))

        // 76 kg, 5 % less, wins the goal's first badge: its sheet opens in the log's place, and closes onto the diary.
        input.setText("76")
        Walk.pass(1)
        save.performClick()
        Walk.pass(3)
        assertTrue(!log.isAdded)
        val goal = Walk.fragments(home).filterIsInstance<GoalDescriptionDialog>().single()
        Walk.find(goal.requireView(), "label_view")!!.performClick()
        Walk.pass(2)
        assertTrue(Walk.fragments(home).none { it is GoalDescriptionDialog || it is LogWeightFragment })
        assertTrue("76 kg" in Semantics.texts(home.window.decorView))
        val records = JSONObject(Walk.get(home, "v1.0/weight-revisions")).getJSONArray("items")
        val weights = (0 until records.length()).map { records.getJSONObject(it).getJSONObject("weight").getDouble("value") }
        assertEquals(setOf(80000.0, 76000.0), weights.toSet())

        // A log tapped before the profile has loaded does nothing, and the next one, once it has, goes through.
        val early = ViewModelProvider(home, log.defaultViewModelProviderFactory)["early", LogWeightViewModel::class.java]
        early.logWeight(74f, ZonedDateTime.now(), Event.SourceValue.Diary)
        Walk.pass(2)
        early.logWeight(74f, ZonedDateTime.now(), Event.SourceValue.Diary)
        Walk.pass(3)
        assertTrue("74000" in Walk.get(home, "v1.0/weight-revisions"))
    }
}
