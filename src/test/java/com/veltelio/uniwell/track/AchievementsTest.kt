package com.veltelio.uniwell.track

import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.onboard.SignIn
import com.veltelio.uniwell.presentation.achievements.fragments.AchievementsFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * With the awards turned on by the server's configuration, a signed-in person logs a weight; the profile shows
 * the awards card with the first weigh-in done, and the card opens the awards list, whose rows show the awards,
 * done and not yet done.
 */
@RunWith(RobolectricTestRunner::class)
class AchievementsTest {

    @Test
    fun theProfilesAwardsCardOpensTheAwardsList() {
        val home = SignIn.home("ANDROID_SPLITS" to """{"achievements_new_android": "1"}""")
        TrackWalk.logWeight(home, "70.4")

        Walk.screen(home, "profileFragment").performClick()
        Walk.pass(5)
        for (second in 1..10) if ("First weigh-in" !in Walk.texts(home.window.decorView)) Walk.pass(1)
        val profile = Walk.texts(home.window.decorView)
        assertTrue(profile.toString(), "First weigh-in" in profile)
        Walk.screen(home, "third_text").performClick()
        Walk.pass(3)
        val awards = Walk.fragments(home).filterIsInstance<AchievementsFragment>().single()
        val texts = Walk.texts(awards.requireView())
        assertTrue(texts.toString(), listOf("3 of 5", "First weigh-in", "Steady scale").all { it in texts })
    }
}
