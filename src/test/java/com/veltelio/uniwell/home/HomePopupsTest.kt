package com.veltelio.uniwell.home

import android.content.Context
import app.review.dialog.ReviewDialog
import app.dispatch.RatingFragment
import app.home.ResearchToolUserFlowCollector
import app.researchdialog.ResearchBottomSheet
import com.veltelio.uniwell.R
import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.fast.FastWalk
import com.veltelio.uniwell.onboard.SignIn
import com.veltelio.uniwell.presentation.fasting.result.fragment.PellaBexFragment
import com.veltelio.uniwell.presentation.home.HomeActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDateTime
import recipe.listeners.TermsDialogFragment
import research.model.DialogData

/**
 * The popups that the user flow coordinator hands to home one at a time. A person signs in
 * (stubs/backend/data/accounts.json: anna@example.com); the stand-in's terms (data/terms.json) changed after her last
 * agreement, so home shows the terms update over the diary, and Continue closes it. A research prompt that came meanwhile
 * waits behind it in the queue; the rate-us popup (the remote configuration's rate-us rule) goes before it, and a
 * five-star rating closes it. Then the research prompt shows as the research bottom sheet. With the remote configuration's review
 * conditions (a review after the first finished fast), closing the finished fast's history queues the review popup;
 * its accept button opens the review page, and a recreated home can build the rate-us and review dialogs again.
 */
@RunWith(RobolectricTestRunner::class)
class HomePopupsTest {

    @Test
    fun theTermsUpdateThenTheResearchPromptThenTheReviewShowOverHome() {
        // The remote configuration asks for a review after the first finished fast, and for the app's own rating sheet
        // (five stars, then the store's review) on the days after the first launch.
        val app = Walk.start(
            "ANDROID_REVIEW_CONFIG" to """{"isEnabled":true,"conditions":[{"finishFastCount":1,"urlType":"store"}]}""",
            "ANDROID_RATE_US_CONFIG" to """{"isCustomRatingScreen":true,"customRateUsLayoutType":"FIVE_SMILES","conditions":[{"key":"login_day_periodically","limit":[0]}],"rateUsType":"CustomAndNative"}""",
        )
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

        // The rate-us popup came meanwhile and goes before the research prompt: its sheet shows five stars; five stars
        // (a high rating) ask Play for its review flow (the host has no store, so Play answers with an error), and the
        // sheet closes.
        val rateUs = Walk.fragments(home).filterIsInstance<RatingFragment>().single()
        // A recreated home builds the shown sheet again through the activity's fragment factory, with what it is handed.
        assertNotNull((home.supportFragmentManager.fragmentFactory.instantiate(home.classLoader, RatingFragment::class.java.name) as RatingFragment).analytics)
        val rateUsView = rateUs.requireDialog().window!!.decorView
        assertTrue(HomeWalk.texts(rateUsView).toString(), app.getString(R.string.simple_star_not_satisfied) in HomeWalk.texts(rateUsView))
        HomeWalk.tap(HomeWalk.nodes(rateUsView).filter(HomeWalk::clickable)[4])
        Walk.pass(2)
        assertTrue(Walk.fragments(home).none { it is RatingFragment })

        val research = Walk.fragments(home).filterIsInstance<ResearchBottomSheet>().single()
        val researchTexts = HomeWalk.texts(research.requireDialog().window!!.decorView)
        assertTrue(researchTexts.toString(), "Tell us about your meals" in researchTexts && "Take part" in researchTexts)
        // The research sheet is swiped away.
        research.dismiss()
        Walk.pass(1)

        // The first fasting plan, then a fast started on the tracker and ended, and its result saved.
        FastWalk.tap(home.window.decorView, "Fasting is off")
        Walk.pass(3)
        repeat(3) {
            val sheet = FastWalk.sheet(home)
            FastWalk.tap(sheet, if ("3/3" in FastWalk.texts(sheet)) "Done" else "Continue")
            Walk.pass(3)
        }
        val fasting = FastWalk.openTracker(home)
        val now = LocalDateTime.now().withSecond(0).withNano(0)
        FastWalk.startFast(fasting.window.decorView, maxOf(now.minusMinutes(30), now.toLocalDate().atStartOfDay()))
        FastWalk.endFast(fasting.window.decorView, now)
        FastWalk.tap(Walk.fragments(fasting).filterIsInstance<PellaBexFragment>().single().requireView(), "Save")
        Walk.pass(3)
        // Back from the history: the finished fast counts, and the review popup is queued.
        fasting.onBackPressedDispatcher.onBackPressed()
        Walk.pass(3)

        val review = Walk.fragments(home).filterIsInstance<ReviewDialog>().single()
        // A rotation or a restored process builds the shown dialog again through the activity's fragment factory.
        assertTrue(home.supportFragmentManager.fragmentFactory.instantiate(home.classLoader, ReviewDialog::class.java.name) is ReviewDialog)
        val reviewView = review.requireDialog().window!!.decorView
        assertTrue(HomeWalk.texts(reviewView).toString(), app.getString(R.string.vsp_tos_confirm_screen_title) in HomeWalk.texts(reviewView))
        HomeWalk.tap(HomeWalk.button(reviewView, app.getString(R.string.vsp_tos_confirm_accept_and_continue)))
        Walk.pass(1)
        val opened = generateSequence { shadowOf(home).nextStartedActivity ?: shadowOf(app).nextStartedActivity }.map { it.dataString }.toList()
        assertTrue(opened.toString(), "https://play.google.com/store/apps/details?id=com.example.app" in opened)
        assertTrue(Walk.fragments(home).none { it is ReviewDialog })
    }
}
