package com.veltelio.uniwell.track

import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.onboard.SignIn
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.WeightHistoryFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 26: a signed-in person logs a weight from the diary's weight card; the profile's weight chart opens the
 * weight history, which lists that weight.
 */
@RunWith(RobolectricTestRunner::class)
class WeightHistoryTest {

    @Test
    fun aLoggedWeightAppearsInTheWeightHistory() {
        val home = SignIn.home()
        val log = TrackWalk.logWeight(home, "70.4")
        // Saved, the weight log closes.
        assertTrue(!log.isAdded)

        Walk.tab(home, "profileFragment")
        Walk.screen(home, "weigh_record_button").performClick()
        Walk.pass(3)
        val history = Walk.fragments(home).filterIsInstance<WeightHistoryFragment>().single()
        val texts = Walk.texts(history.requireView())
        assertTrue(texts.toString(), texts.any { it.startsWith("70.4") })
    }
}
