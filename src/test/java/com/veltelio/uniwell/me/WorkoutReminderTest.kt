package com.veltelio.uniwell.me

import android.app.AlertDialog
import android.app.TimePickerDialog
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.onboard.SignIn
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.NotificationsSetupFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The notification settings' workout reminder row opens its setup; the reminder switched on, given a time
 * and saved with its week days is sent to the profile, and the app keeps it (the setup shows it again).
 */
@RunWith(RobolectricTestRunner::class)
class WorkoutReminderTest {

    @Test
    fun aWorkoutReminderIsSwitchedOnTimedAndSaved() {
        val home = SignIn.home()
        MeWalk.settings(home)
        (Walk.screen(home, "list") as RecyclerView).let { it.scrollToPosition(it.adapter!!.itemCount - 1) }
        Walk.pass(1)
        MeWalk.tapRow(home, "Notifications")
        MeWalk.tapRow(home, "Set your fasting goal")
        assertTrue(Walk.fragments(home).any { it is NotificationsSetupFragment && it.isResumed })

        // The profile's workout reminder, off: switched on, its time row shows; 7:30 is picked there.
        fun toggle() = Walk.find(Walk.screen(home, "recycler_view"), "toggle") as CompoundButton
        toggle().performClick()
        Walk.pass(2)
        MeWalk.tapRow(home, "Time")
        (ShadowDialog.getLatestDialog() as TimePickerDialog).run {
            updateTime(7, 30)
            getButton(TimePickerDialog.BUTTON_POSITIVE).performClick()
        }
        Walk.pass(2)

        // Save asks for the week days (the reminder's Monday, Wednesday and Friday stay checked) and sends them.
        Walk.screen(home, "title_text").performClick()
        Walk.pass(2)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        Walk.pass(5)

        val reminder = JSONObject(Walk.get(home, "v1.0/user-profile")).getJSONArray("reminders").getJSONObject(0)
        assertEquals(true, reminder.getBoolean("isEnabled"))
        assertEquals("07:30", reminder.getString("time"))
        assertEquals(listOf(1, 3, 5), List(reminder.getJSONArray("days").length()) { reminder.getJSONArray("days").getInt(it) })

        // Back and in again: the stored reminder is on, at its new time.
        home.onBackPressedDispatcher.onBackPressed()
        Walk.pass(2)
        MeWalk.tapRow(home, "Set your fasting goal")
        assertTrue(toggle().isChecked)
        assertTrue(MeWalk.texts(home).any { it.startsWith("7:30") || it.startsWith("07:30") })
    }
}
