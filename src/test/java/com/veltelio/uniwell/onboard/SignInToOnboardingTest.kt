package com.veltelio.uniwell.onboard

import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.presentation.onboarding.OnboardingActivity
import com.veltelio.uniwell.presentation.onboarding.fragments.StartMealPlanFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Who the sign-in sends to the post-purchase onboarding (its other entry): a person whose meal plan is paid but
 * has not started (stubs/backend/data/accounts.json: ben@example.com) goes there after the code, where LoginTest's
 * person with a started plan goes home.
 */
@RunWith(RobolectricTestRunner::class)
class SignInToOnboardingTest {

    @Test
    fun aPaidPersonWithoutAStartedPlanIsSentToStartIt() {
        val login = SignIn.login()
        SignIn.emailAndCode(login, "ben@example.com") { "1357" }
        val onboarding = Walk.open(OnboardingActivity::class.java, Walk.started(login, OnboardingActivity::class.java))
        Walk.fragments(onboarding).filterIsInstance<StartMealPlanFragment>().single()
    }
}
