package com.veltelio.uniwell.fast

import android.content.Intent
import android.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import com.veltelio.uniwell.R
import com.veltelio.uniwell.onboard.SignIn
import com.veltelio.uniwell.me.MeWalk
import com.veltelio.uniwell.presentation.home.HomeActivity
import com.veltelio.uniwell.presentation.home.HomeFragment
import com.veltelio.uniwell.presentation.login.LoginActivity
import com.veltelio.uniwell.presentation.paywall.fragments.LockedContentFragment
import com.veltelio.uniwell.presentation.paywall.fragments.PaywallFragment
import com.veltelio.uniwell.presentation.paywall.models.LockedContent
import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.fast.FastWalk.texts
import com.veltelio.uniwell.presentation.home.screens.fasting.fragment.FastingFragment
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.veltelio.uniwell.host.ShadowRiveAnimationView
import com.veltelio.uniwell.host.ShadowRiveTextureView
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId

/**
 * The fasting tracker: for a new person who has not paid, the fasting link opens the locked page under the
 * bottom bar, which back leaves. With fasting off, the fasting link opens the fasting intro, whose button opens the
 * onboarding sheet. A signed-in person picks a plan on the diary's fasting card (the onboarding sheet),
 * then taps the card, whose deep link opens the home activity again on the fasting screen. There the countdown to the
 * next fast runs; "Start or end fast" with the time now starts a fast (the screen then counts the time fasted), and the
 * same button with today's date and the time now, confirmed, ends it (an end still to come is refused and shown as the tracker's error; the finished fast's screen shows; back leads to the tracker): the backend holds it in the history.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowRiveAnimationView::class, ShadowRiveTextureView::class])
class FastingTrackerTest {

    @Test
    fun diaryFastingCardOpensTheTrackerWhereAFastStartsAndEnds() {
        // A new person who has not paid (signed up through the quiz, the paywall closed): the fasting link opens the
        // locked page in the tracker's place, whose button leads to the paywall. That person then logs out.
        val newcomer = Walk.home()
        val link = Robolectric.buildActivity(HomeActivity::class.java, Intent(newcomer, HomeActivity::class.java).putExtra("deeplink", "unimeal://link?tab=fasting")).setup()
        val unpaid = link.get().also { Walk.pass(2) }
        assertEquals(LockedContent.Fasting, Walk.fragments(unpaid).filterIsInstance<LockedContentFragment>().single().navArgs.lockedContent)
        // The locked page sits in the tab host, under the bottom bar.
        assertTrue(Walk.fragments(unpaid).filterIsInstance<HomeFragment>().single().binding.bottomNav.isShown)
        Walk.screen(unpaid, "action_button").performClick()
        Walk.pass(3)
        assertTrue(Walk.fragments(unpaid).any { it is PaywallFragment })
        // Back (past the paywall) leaves the locked page for the diary.
        repeat(2) { unpaid.onBackPressedDispatcher.onBackPressed(); Walk.pass(2) }
        assertTrue(Walk.fragments(unpaid).map { it::class.simpleName }.toString(), Walk.fragments(unpaid).none { it is LockedContentFragment })
        // The person leaves the link's screen (it closes, as on a phone), then logs out from the profile's settings.
        link.pause().stop().destroy()
        MeWalk.settings(newcomer)
        (Walk.screen(newcomer, "list") as RecyclerView).let { it.scrollToPosition(it.adapter!!.itemCount - 1) }
        Walk.pass(1)
        MeWalk.tapRow(newcomer, "Log out")
        (Walk.fragments(newcomer).filterIsInstance<DialogFragment>().first().dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        Walk.pass(5)

        // With fasting off, the fasting link opens the tracker on the fasting intro, whose button opens the onboarding sheet.
        val login = Walk.open(LoginActivity::class.java, Walk.started(newcomer, LoginActivity::class.java)).also(SignIn::openLogin)
        SignIn.emailAndCode(login, "anna@example.com") { "2468" }
        val home = Walk.open(HomeActivity::class.java, Walk.started(login, HomeActivity::class.java)).also { Walk.pass(3) }
        val off = Walk.open(HomeActivity::class.java, Intent(home, HomeActivity::class.java).putExtra("deeplink", "unimeal://link?tab=fasting"))
        Walk.pass(2)
        FastWalk.tap(off.window.decorView, off.getString(R.string.fasting_onboard_button))
        Walk.pass(2)
        assertTrue(FastWalk.sheet(off).isShown)
        off.finish()
        Walk.pass(1)
        val fasting = FastWalk.openTracker(FastWalk.homeWithPlan(home))
        Walk.fragments(fasting).filterIsInstance<FastingFragment>().single()
        val screen = fasting.window.decorView
        assertTrue(texts(screen).toString(), texts(screen).containsAll(listOf("Fasting starts in", "Start or end fast")))
        val countdown = timer(screen)
        Walk.pass(2)
        assertNotEquals("the countdown runs", countdown, timer(screen))

        val now = LocalDateTime.now()
        FastWalk.startFast(screen, now)
        assertTrue(texts(screen).toString(), "Fasting for" in texts(screen))
        val fasted = timer(screen)
        Walk.pass(2)
        assertTrue("the time fasted runs: $fasted", timer(screen) > fasted)

        // An end still to come is refused by the server: the tracker shows its error and the fast keeps running.
        FastWalk.endFast(screen, LocalDateTime.now().plusHours(2))
        assertTrue(texts(screen).toString(), fasting.getString(R.string.refresh) in texts(screen))
        assertEquals(0, JSONArray(Walk.get(fasting, "v1.0/fasting")).length())
        FastWalk.tap(screen, fasting.getString(R.string.refresh))
        Walk.pass(2)
        assertTrue(texts(screen).toString(), "Fasting for" in texts(screen))

        FastWalk.endFast(screen, LocalDateTime.now())
        fasting.onBackPressedDispatcher.onBackPressed()
        Walk.pass(2)
        assertTrue(texts(screen).toString(), "Fasting starts in" in texts(screen))
        val history = JSONArray(Walk.get(fasting, "v1.0/fasting"))
        assertEquals(history.toString(), 1, history.length())
        val started = now.withSecond(0).withNano(0).atZone(ZoneId.systemDefault()).toInstant()
        assertEquals(started, OffsetDateTime.parse(history.getJSONObject(0).getString("startDate")).toInstant())
    }

    /** The timer ring's hours, minutes and seconds. */
    private fun timer(root: View): String = texts(root).single { Regex("\\d\\d:\\d\\d:\\d\\d").matches(it) }
}
