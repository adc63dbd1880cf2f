package com.veltelio.uniwell.me

import android.content.Intent
import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.onboard.SignIn
import com.veltelio.uniwell.presentation.home.screens.profile.compose.screen.HelpScreenFragment
import com.veltelio.uniwell.presentation.home.screens.profile.compose.screen.LegalDocsScreenFragment
import com.veltelio.uniwell.presentation.home.screens.profile.compose.screen.NoSubscriptionScreenFragment
import com.veltelio.uniwell.presentation.home.screens.profile.compose.screen.SupportScreenFragment
import com.veltelio.uniwell.presentation.home.screens.profile.helpScreen.managePersonalData.ManagePersonalDataFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Managing a subscription without one: in the help split's test group the settings' help row opens the
 * reorganized help screen; a signed-in person with no subscription who taps its manage-subscription row is told so,
 * and so is one who taps it on the support screen that the help screen's contact row opens. On the same
 * screen: its "Legal docs" row lists the documents, each opened in the browser, and the personal data row.
 */
@RunWith(RobolectricTestRunner::class)
class NoSubscriptionTest {

    @Test
    fun managingWithoutASubscriptionShowsTheNoSubscriptionScreen() {
        val home = SignIn.home(
            "ANDROID_SPLITS" to "{\"um_help_reorganization_android\":\"1\"}",
            "ANDROID_DOWNLOAD_PERSONAL_DATA_ENABLED" to "true",
        )
        MeWalk.settings(home)
        MeWalk.tapRow(home, "Help")
        assertTrue(Walk.fragments(home).any { it is HelpScreenFragment && it.isResumed })
        MeWalk.tap(home, "Manage subscription")
        Walk.pass(2)
        assertTrue(Walk.fragments(home).any { it is NoSubscriptionScreenFragment && it.isResumed })
        assertTrue(MeWalk.texts(home).containsAll(listOf("No active subscription", "support@example.com")))
        home.onBackPressedDispatcher.onBackPressed()
        Walk.pass(2)
        MeWalk.tap(home, "Contact us")
        assertTrue(Walk.fragments(home).any { it is SupportScreenFragment && it.isResumed })
        MeWalk.tap(home, "Manage subscriptions")
        assertTrue(Walk.fragments(home).any { it is NoSubscriptionScreenFragment && it.isResumed })

        repeat(2) { home.onBackPressedDispatcher.onBackPressed(); Walk.pass(2) }
        MeWalk.tap(home, "Legal docs")
        assertTrue(Walk.fragments(home).any { it is LegalDocsScreenFragment && it.isResumed })
        MeWalk.tap(home, "Privacy Policy")
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://example.com/en/privacy-policy?viewType=mobile", opened.action to opened.dataString)
        MeWalk.tap(home, "Manage personal data")
        assertTrue(Walk.fragments(home).any { it is ManagePersonalDataFragment && it.isResumed })
    }
}
