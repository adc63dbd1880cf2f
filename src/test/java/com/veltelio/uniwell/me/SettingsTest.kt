package com.veltelio.uniwell.me

import android.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.onboard.SignIn
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.AccountFragment
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.NotificationsFragment
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.NotificationsSwitcherSetupFragment
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.SelectLanguageFragment
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.SelectUnitSystemFragment
import com.veltelio.uniwell.presentation.home.HomeActivity
import com.veltelio.uniwell.presentation.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The settings' account row opens the account screen; its units row the unit system choice, whose pick the
 * account and the profile's weights show afterwards; its language row the language list, whose pick restarts the home
 * shell in that language; the notification settings open the meal reminders' setup; the
 * settings' log out, once confirmed, clears the session and goes back to sign-in.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @Test
    fun theSettingsChangeTheUnitsAndLogOut() {
        var home = SignIn.home()
        MeWalk.settings(home)
        MeWalk.tapRow(home, "Account")
        assertTrue(Walk.fragments(home).any { it is AccountFragment && it.isResumed })
        // The account shows the profile's language and unit system.
        assertTrue(MeWalk.texts(home).containsAll(listOf("English", "Metric (kg, cm)")))

        MeWalk.tapRow(home, "Units")
        assertTrue(Walk.fragments(home).any { it is SelectUnitSystemFragment && it.isResumed })
        Walk.screen(home, "Imperial (lb, ft)").performClick()
        Walk.pass(3)
        home.onBackPressedDispatcher.onBackPressed()
        Walk.pass(3)
        assertTrue(Walk.fragments(home).any { it is AccountFragment && it.isResumed })
        assertTrue(MeWalk.texts(home).contains("Imperial (lb, ft)"))
        // The language row lists each of the app's languages once; picking one sets it, the home shell restarts
        // in it, and the account shows it.
        MeWalk.tapRow(home, "English")
        assertTrue(Walk.fragments(home).any { it is SelectLanguageFragment && it.isResumed })
        val languages = Walk.texts(Walk.screen(home, "radio_group"))
        assertTrue("Deutsch" in languages)
        assertEquals(languages.distinct(), languages)
        Walk.screen(home, "Deutsch").performClick()
        Walk.pass(3)
        home = Walk.open(HomeActivity::class.java, Walk.started(home, HomeActivity::class.java))
        MeWalk.settings(home)
        MeWalk.tapRow(home, "Account")
        assertTrue(MeWalk.texts(home).contains("Deutsch"))
        // Back on the profile, its weights are shown in the chosen system.
        home.onBackPressedDispatcher.onBackPressed()
        Walk.pass(2)
        home.onBackPressedDispatcher.onBackPressed()
        Walk.pass(5)
        assertTrue(MeWalk.texts(home).any { it.endsWith(" oz") || it.endsWith(" lb") })
        assertTrue(MeWalk.texts(home).none { it.endsWith(" g") })
        MeWalk.tapIconAfter(home, "My profile")

        // The notification settings (at the settings list's end): the meal reminders' setup screen.
        (Walk.screen(home, "list") as RecyclerView).let { it.scrollToPosition(it.adapter!!.itemCount - 1) }
        Walk.pass(1)
        MeWalk.tapRow(home, "Notifications")
        assertTrue(Walk.fragments(home).any { it is NotificationsFragment && it.isResumed })
        MeWalk.tapRow(home, "Set your feeding goal")
        assertTrue(Walk.fragments(home).any { it is NotificationsSwitcherSetupFragment && it.isResumed })
        home.onBackPressedDispatcher.onBackPressed()
        Walk.pass(2)
        home.onBackPressedDispatcher.onBackPressed()
        Walk.pass(2)

        // The log out row ends the settings list.
        MeWalk.tapRow(home, "Log out")
        val confirm = Walk.fragments(home).filterIsInstance<DialogFragment>().first().dialog as AlertDialog
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        Walk.pass(5)
        Walk.started(home, LoginActivity::class.java)
        assertTrue(home.isFinishing)
        val token = home.getSharedPreferences("s_preferences_custom_alias", android.content.Context.MODE_PRIVATE).getString("token", "")
        assertEquals("", token)
    }
}
