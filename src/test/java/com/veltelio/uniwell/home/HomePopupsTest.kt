package com.veltelio.uniwell.home

import android.content.Context
import android.view.View
import com.veltelio.uniwell.R
import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.onboard.SignIn
import com.veltelio.uniwell.presentation.home.HomeActivity
import com.veltelio.uniwell.presentation.home.waiter.WaitCreationMealPlanDialog
import com.veltelio.uniwell.presentation.onboarding.OnboardingActivity
import com.veltelio.uniwell.track.Compose
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import recipe.listeners.TermsDialogFragment

/**
 * Job 19: the popups that the user flow coordinator hands to home one at a time. A person whose meal plan is paid but
 * not started (stubs/backend/data/accounts.json: ben@example.com) signs in and starts it: home shows the wait for the
 * meal plan while the server makes it (data/meal-plan-making.json), and once it is made and the wait closes, the terms
 * update (the stand-in's terms changed after ben's last agreement).
 */
@RunWith(RobolectricTestRunner::class)
class HomePopupsTest {

    private fun labels(view: View) = Compose.nodes(view).flatMap(Compose::labels)

    @Test
    fun theMealPlanWaitThenTheTermsUpdateShowOverHome() {
        val app = Walk.start()
        // Done in code: a profile is first offered the eating schedule (once); that screen (SetupEatingScheduleFragment)
        // is still left out of the build, so the offer is marked as made, as that screen's visit leaves it.
        app.getSharedPreferences("preferences", Context.MODE_PRIVATE).edit()
            .putBoolean("0b7c3c1e-5f7a-4d52-9a57-3f1de0c2a002_on_boarding_shown", true).commit()
        val login = Walk.launch(app)
        SignIn.openLogin(login)
        SignIn.emailAndCode(login, "ben@example.com") { "1357" }
        val onboarding = Walk.open(OnboardingActivity::class.java, Walk.started(login, OnboardingActivity::class.java))
        Walk.screen(onboarding, app.getString(R.string.onboard_start_meal_plan)).performClick()
        Walk.pass(3)
        val home = Walk.open(HomeActivity::class.java, Walk.started(onboarding, HomeActivity::class.java))
        Walk.pass(3)

        val wait = Walk.fragments(home).filterIsInstance<WaitCreationMealPlanDialog>().single()
        assertTrue(app.getString(R.string.wait_dialog_title) in labels(wait.requireDialog().window!!.decorView))
        assertEquals(listOf<TermsDialogFragment>(), Walk.fragments(home).filterIsInstance<TermsDialogFragment>())

        // The plan is made 12 seconds after the start; the wait shows it made and closes, and the next popup shows.
        Walk.pass(25)
        assertTrue(Walk.fragments(home).none { it is WaitCreationMealPlanDialog })
        val terms = Walk.fragments(home).filterIsInstance<TermsDialogFragment>().single()
        val termsView = terms.requireDialog().window!!.decorView
        assertTrue(labels(termsView).toString(), app.getString(R.string.terms_update_title) in labels(termsView))
        Compose.tap(Compose.nodes(termsView).first { app.getString(R.string.terms_update_continue) in Compose.labels(it) })
        assertTrue(Walk.fragments(home).none { it is TermsDialogFragment })
    }
}
