package com.veltelio.uniwell.home

import android.content.Context
import app.home.ResearchToolUserFlowCollector
import app.jalvatro.ResearchBottomSheet
import com.veltelio.uniwell.R
import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.onboard.SignIn
import com.veltelio.uniwell.presentation.home.HomeActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import recipe.listeners.TermsDialogFragment
import research.model.DialogData

/**
 * Job 19: the popups that the user flow coordinator hands to home one at a time. A person signs in
 * (stubs/backend/data/accounts.json: anna@example.com); the stand-in's terms (data/terms.json) changed after her last
 * agreement, so home shows the terms update over the diary, and Continue closes it. A research prompt that came meanwhile
 * waits behind it in the queue and then shows as the research bottom sheet.
 */
@RunWith(RobolectricTestRunner::class)
class HomePopupsTest {

    @Test
    fun theTermsUpdateThenTheResearchPromptShowOverHome() {
        val app = Walk.start()
        // Done in code: a profile is first offered the eating schedule (once, SetupEatingScheduleFragment), and the
        // popups after it wait for that screen; the offer is marked as made.
        app.getSharedPreferences("preferences", Context.MODE_PRIVATE).edit()
            .putBoolean("0b7c3c1e-5f7a-4d52-9a57-3f1de0c2a001_on_boarding_shown", true).commit()
        val login = Walk.launch(app)
        SignIn.openLogin(login)
        SignIn.emailAndCode(login, "anna@example.com") { "2468" }
        val home = Walk.open(HomeActivity::class.java, Walk.started(login, HomeActivity::class.java))
        Walk.pass(3)

        val terms = Walk.fragments(home).filterIsInstance<TermsDialogFragment>().single()
        val termsView = terms.requireDialog().window!!.decorView
        assertTrue(HomeWalk.texts(termsView).toString(), app.getString(R.string.terms_update_title) in HomeWalk.texts(termsView))
        // Done in code: the research tool's rule set is left out of the build, so the prompt is handed to home's collector.
        runBlocking { ResearchToolUserFlowCollector(home).emit(DialogData("meals", "Tell us about your meals", null, null, "Take part", "https://example.com/research")) }
        Walk.pass(1)
        assertTrue(Walk.fragments(home).none { it is ResearchBottomSheet })
        HomeWalk.tap(HomeWalk.button(termsView, app.getString(R.string.terms_update_continue)))
        Walk.pass(1)
        assertTrue(Walk.fragments(home).none { it is TermsDialogFragment })

        val research = Walk.fragments(home).filterIsInstance<ResearchBottomSheet>().single()
        val researchTexts = HomeWalk.texts(research.requireDialog().window!!.decorView)
        assertTrue(researchTexts.toString(), "Tell us about your meals" in researchTexts && "Take part" in researchTexts)
    }
}
