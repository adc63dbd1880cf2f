package com.veltelio.uniwell.fast

import android.content.Intent
import androidx.work.impl.WorkManagerImpl
import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.fast.FastWalk.sheet
import com.veltelio.uniwell.fast.FastWalk.tap
import com.veltelio.uniwell.fast.FastWalk.texts
import com.veltelio.uniwell.host.ShadowRiveAnimationView
import com.veltelio.uniwell.host.ShadowRiveTextureView
import com.veltelio.uniwell.onboard.SignIn
import com.veltelio.uniwell.presentation.fasting.onboard.fragments.FastingOnboardDialog
import com.veltelio.uniwell.presentation.home.HomeActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Fasting onboarding: the diary's fasting card ("Fasting is off") opens the onboarding sheet, which offers
 * the primary plans around the recommended one (the plan types come from the backend), then the eating time of the
 * picked plan (its first and last meal, 8 hours apart for 16:8), then the all-set step, whose button saves the plan
 * and closes the sheet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowRiveAnimationView::class, ShadowRiveTextureView::class])
class FastingOnboardTest {

    /** Each test's app initializes its own WorkManager: its static instances outlive the app of the test before. */
    @Before
    fun freshWorkManager() = listOf("sDelegatedInstance", "sDefaultInstance").forEach {
        WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun diaryFastingCardOpensTheOnboardingAndItsSteps() {
        val home = Walk.home()
        tap(home.window.decorView, "Fasting is off")
        Walk.pass(3)
        val sheet = sheet(home)
        val plans = texts(sheet)
        // The plan recommended for the profile that the quiz's answers made (BMI 27.7 at 30: 16:8) is in the middle;
        // its neighbours two apart.
        assertTrue(plans.toString(), plans.containsAll(listOf("10:14", "8:16", "6:18", "1/3")))

        tap(sheet, "8:16")
        tap(sheet, "Continue")
        val eating = awaitStep(home, "2/3")
        assertTrue(eating.toString(), eating.containsAll(listOf("2/3", "First meal", "09:00 AM", "Last meal", "05:00 PM")))

        tap(sheet(home), "Continue")
        awaitStep(home, "3/3")
        tap(sheet(home), "Done")
        Walk.pass(5)
        assertEquals(emptyList<FastingOnboardDialog>(), Walk.fragments(home).filterIsInstance<FastingOnboardDialog>())
    }

    @Test
    fun untouchedFirstStepSavesThePlanShownAsChosen() {
        val home = Walk.home()
        tap(home.window.decorView, "Fasting is off")
        Walk.pass(3)
        // No card tapped: the recommended plan (16:8 for the quiz's profile, the card "8:16") is drawn as chosen.
        tap(sheet(home), "Continue")
        val eating = awaitStep(home, "2/3")
        assertTrue(eating.toString(), eating.containsAll(listOf("First meal", "09:00 AM", "Last meal", "05:00 PM", "Your fasting plan: 16:8")))

        tap(sheet(home), "Continue")
        awaitStep(home, "3/3")
        tap(sheet(home), "Done")
        Walk.pass(5)
        assertEquals("16x8", JSONObject(Walk.get(home, "v1.0/fasting/configuration")).getString("type"))
    }

    @Test
    fun doneOnTheLinkedIntroShowsThePlanSaved() {
        // A paying person (anna, fasting off) opens the fasting link: the intro; its button opens the sheet.
        val home = SignIn.home()
        val tab = Walk.open(HomeActivity::class.java, Intent(home, HomeActivity::class.java).putExtra("deeplink", "unimeal://link?tab=fasting"))
        Walk.pass(2)
        tap(tab.window.decorView, "Got it")
        Walk.pass(3)
        tap(sheet(tab), "Continue")
        awaitStep(tab, "2/3")
        tap(sheet(tab), "Continue")
        awaitStep(tab, "3/3")
        tap(sheet(tab), "Done")
        Walk.pass(5)
        // Without the link opened again, the tab shows the plan saved ("Fasting plan 16/8"), not the intro.
        val shown = texts(tab.window.decorView)
        assertTrue(shown.toString(), "Fasting plan 16/8" in shown && "Got it" !in shown)
    }

    /** The sheet's texts once it shows the step numbered [progress] (the step is built off the main thread). */
    private fun awaitStep(home: HomeActivity, progress: String): List<String> {
        repeat(10) { if (progress in texts(sheet(home))) return texts(sheet(home)); Walk.pass(1) }
        error("no step $progress: ${texts(sheet(home))}")
    }
}
