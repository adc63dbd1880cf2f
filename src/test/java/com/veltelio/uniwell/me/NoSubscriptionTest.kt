package com.veltelio.uniwell.me

import android.view.View
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.veltelio.uniwell.BuildConfig
import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.onboard.SignIn
import com.veltelio.uniwell.presentation.home.HomeActivity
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
        val app = Walk.start()
        FirebaseRemoteConfig.getInstance().apply {
            setFetchedValues(mapOf(
                "ANDROID_MINIMUM_SUPPORTED_VERSION" to "${BuildConfig.VERSION_CODE}",
                "ANDROID_SPLITS" to "{\"um_help_reorganization_android\":\"1\"}",
            ))
            activate()
        }
        val login = Walk.launch(app)
        SignIn.openLogin(login)
        SignIn.emailAndCode(login, "anna@example.com") { "2468" }
        val home = Walk.open(HomeActivity::class.java, Walk.started(login, HomeActivity::class.java)).also { Walk.pass(3) }
        Walk.screen(home, "profileFragment").performClick()
        Walk.pass(5)
        MeWalk.tapIconAfter(home, "Profile headline")
        Walk.screen(home, "Settings item help").let { generateSequence(it) { v -> v.parent as? View }.first { v -> v.isClickable }.performClick() }
        Walk.pass(3)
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
