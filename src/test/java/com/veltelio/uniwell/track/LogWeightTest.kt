package com.veltelio.uniwell.track

import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.veltelio.uniwell.R
import com.veltelio.uniwell.Walk
import org.junit.Assert.assertTrue
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 26: the diary's weight card opens the weight log for today; a weight that is no number is refused on the
 * screen. A number is sent with the stored profile, which a person who came through the quiz does not have
 * until the server signs them up (no session there yet), so that step is not walked here.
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

        input.setText("abc")
        Walk.pass(1)
        assertTrue(save.isEnabled)
        save.performClick()
        Walk.pass(1)
        assertTrue("${layout.error}", layout.error == home.getString(R.string.log_weight_invalid_value))
    }
}
