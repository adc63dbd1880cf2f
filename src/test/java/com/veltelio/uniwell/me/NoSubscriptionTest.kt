package com.veltelio.uniwell.me

import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.onboard.SignIn
import com.veltelio.uniwell.presentation.home.screens.profile.compose.screen.HelpScreenFragment
import com.veltelio.uniwell.presentation.home.screens.profile.compose.screen.NoSubscriptionScreenFragment
import com.veltelio.uniwell.presentation.home.screens.profile.compose.screen.SupportScreenFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 17 (the part without a subscription): in the help split's test group the settings' help row opens the
 * reorganized help screen; a signed-in person with no subscription who taps its manage-subscription row is told so,
 * and so is one who taps it on the support screen that the help screen's contact row opens.
 */
@RunWith(RobolectricTestRunner::class)
class NoSubscriptionTest {

    @Test
    fun managingWithoutASubscriptionShowsTheNoSubscriptionScreen() {
        val home = SignIn.home("ANDROID_SPLITS" to "{\"um_help_reorganization_android\":\"1\"}")
        MeWalk.settings(home)
        MeWalk.tapRow(home, "Settings item help")
        assertTrue(Walk.fragments(home).any { it is HelpScreenFragment && it.isResumed })
        MeWalk.tap(home, "Manage subscription")
        Walk.pass(2)
        assertTrue(Walk.fragments(home).any { it is NoSubscriptionScreenFragment && it.isResumed })
        assertTrue(MeWalk.texts(home).containsAll(listOf("No active subscription", "Support email")))
        home.onBackPressedDispatcher.onBackPressed()
        Walk.pass(2)
        MeWalk.tap(home, "Contact us")
        assertTrue(Walk.fragments(home).any { it is SupportScreenFragment && it.isResumed })
        MeWalk.tap(home, "Manage subscriptions")
        assertTrue(Walk.fragments(home).any { it is NoSubscriptionScreenFragment && it.isResumed })
    }
}
