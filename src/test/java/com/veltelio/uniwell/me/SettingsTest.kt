package com.veltelio.uniwell.me

import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.onboard.SignIn
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.AccountFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 57: the settings' account row opens the account screen. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @Test
    fun theSettingsAccountRowOpensTheAccount() {
        val home = SignIn.home()
        Walk.screen(home, "profileFragment").performClick()
        Walk.pass(5)
        MeWalk.tapIconAfter(home, "Profile headline")
        Walk.screen(home, "Settings item account").let { generateSequence(it) { v -> v.parent as? android.view.View }.first { v -> v.isClickable }.performClick() }
        Walk.pass(3)
        assertTrue(Walk.fragments(home).any { it is AccountFragment && it.isResumed })
        // The account shows the profile's language and unit system.
        assertTrue(MeWalk.texts(home).containsAll(listOf("Language name en", "All fieldMeasurementMetric")))
    }
}
