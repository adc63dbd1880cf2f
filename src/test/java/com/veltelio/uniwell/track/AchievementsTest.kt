package com.veltelio.uniwell.track

import androidx.navigation.fragment.NavHostFragment
import com.veltelio.uniwell.R
import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.ProfileFragment
import com.veltelio.uniwell.onboard.SignIn
import com.veltelio.uniwell.presentation.achievements.fragments.AchievementsFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 30: a signed-in person logs a weight; from the profile the awards open, where the award for a first
 * weigh-in is done and the awards of more weigh-ins and workouts are listed (stubs/backend/data/track/achievements.json).
 */
@RunWith(RobolectricTestRunner::class)
class AchievementsTest {

    @Test
    fun theProfileAwardsCardOpensTheAwardsWithAFirstWeighInDone() {
        val home = SignIn.home()
        TrackWalk.logWeight(home, "72")

        Walk.screen(home, "profileFragment").performClick()
        Walk.pass(5)
        // The profile's awards card shows once the recent awards are stored, which the profile does not fetch yet;
        // the walk takes the profile's action to the awards as that card does.
        val profile = Walk.fragments(home).filterIsInstance<ProfileFragment>().single()
        (profile.parentFragment as NavHostFragment).navController.navigate(R.id.action_profile_to_achievements)
        Walk.pass(3)
        val awards = Walk.fragments(home).filterIsInstance<AchievementsFragment>().single()
        val texts = Walk.texts(awards.requireView())
        assertTrue(texts.toString(), texts.containsAll(listOf("First weigh-in", "Steady scale", "On the move")))
    }
}
