package com.veltelio.uniwell.coach

import com.veltelio.uniwell.R
import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.Walk.fragments
import com.veltelio.uniwell.home.HomeWalk
import com.veltelio.uniwell.presentation.one_to_one.onboarding.OneToOneOnboardingFragment
import intercomservice.IntercomStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.veltelio.uniwell.host.ShadowRiveAnimationView
import com.veltelio.uniwell.host.ShadowRiveTextureView

/**
 * Consultations bought from the diary's coach card, the paywall's Start opens the 1:1 coach onboarding stories;
 * swiped through to the chat intro, a tip there closes the stories and opens the coach chat with the tip as its first
 * message.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowRiveAnimationView::class, ShadowRiveTextureView::class])
class CoachOnboardingTest {

    @Test
    fun theCoachCardsStoriesEndInTheCoachChat() {
        val home = CoachWalk.consultationsBought()
        val stories = fragments(home).filterIsInstance<OneToOneOnboardingFragment>().single()
        val tip = home.getString(R.string.consultation_chat_coach_plan_tips_meal_plan_first)
        // System back on the second slide returns to the first, the stories still open.
        CoachWalk.swipeLeft(stories.requireView())
        home.onBackPressedDispatcher.onBackPressed()
        Walk.pass(2)
        assertTrue(fragments(home).any { it === stories })
        // Four story slides, then the chat intro with the coach's tips.
        repeat(4) {
            assertTrue(HomeWalk.texts(stories.requireView()).none { tip in it })
            CoachWalk.swipeLeft(stories.requireView())
        }
        CoachWalk.tapText(stories.requireView(), tip)
        Walk.pass(5)

        assertTrue(fragments(home).none { it is OneToOneOnboardingFragment })
        val conversation = CoachWalk.conversations(home).single()
        assertTrue(conversation["message"].toString(), tip in conversation["message"].toString())
        assertEquals(listOf(conversation["id"]), IntercomStandIn.presented)
    }
}
