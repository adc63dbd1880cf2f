package com.veltelio.uniwell.fast

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.BackendServer
import com.veltelio.uniwell.R
import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.onboard.SignIn
import com.veltelio.uniwell.presentation.fasting.onboard.fragments.FastingOnboardDialog
import com.veltelio.uniwell.presentation.home.HomeActivity
import com.veltelio.uniwell.presentation.home.screens.fasting.fragment.FastingFragment
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId

/**
 * Job 42, the fasting tracker: a signed-in person picks a plan on the diary's fasting card (the onboarding sheet),
 * then taps the card, whose deep link opens the home activity again on the fasting screen. There the countdown to the
 * next fast runs; "Start fasting" with the time now starts a fast (the screen then counts the time fasted), and the
 * same button with today's date and the time now, confirmed, ends it: the backend holds it in the history.
 */
@RunWith(RobolectricTestRunner::class)
class FastingTrackerTest {

    @Test
    fun diaryFastingCardOpensTheTrackerWhereAFastStartsAndEnds() {
        val home = SignIn.home()
        tap(home.window.decorView, "Fasting is off")
        Walk.pass(3)
        repeat(3) {
            val sheet = Walk.fragments(home).filterIsInstance<FastingOnboardDialog>().single().requireDialog().window!!.decorView
            tap(sheet, if ("3/3" in texts(sheet)) "Fasting step all set" else "Fasting step title")
            Walk.pass(3)
        }
        // With a plan, the card counts down to the next fast; a tap on it sends the deep link.
        tapAfter(home.window.decorView, "Fasting")
        val fasting = Walk.open(HomeActivity::class.java, Walk.started(home, HomeActivity::class.java))
        Walk.pass(3)
        Walk.fragments(fasting).filterIsInstance<FastingFragment>().single()
        val screen = fasting.window.decorView
        assertTrue(texts(screen).toString(), texts(screen).containsAll(listOf("Fasting starts in", "Start fasting")))
        val countdown = timer(screen)
        Walk.pass(2)
        assertNotEquals("the countdown runs", countdown, timer(screen))

        // The start's time picker opens at the plan's start; the person picks the time now.
        tap(screen, "Start fasting")
        val now = LocalDateTime.now()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(now.hour, now.minute) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Walk.pass(3)
        assertTrue(texts(screen).toString(), "Fasting for" in texts(screen))
        val fasted = timer(screen)
        Walk.pass(2)
        assertTrue("the time fasted runs: $fasted", timer(screen) > fasted)

        // The same button ends it: today's date, the time now, then the confirmation.
        tap(screen, "Start fasting")
        val end = LocalDateTime.now()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(end.year, end.monthValue - 1, end.dayOfMonth) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Walk.pass(1)
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(end.hour, end.minute) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Walk.pass(2)
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "Fasting log in description")
        Walk.pass(3)
        assertTrue(texts(screen).toString(), "Fasting starts in" in texts(screen))
        val history = JSONArray(get(fasting, "v1.0/fasting"))
        assertEquals(history.toString(), 1, history.length())
        val started = now.withSecond(0).withNano(0).atZone(ZoneId.systemDefault()).toInstant()
        assertEquals(started, OffsetDateTime.parse(history.getJSONObject(0).getString("startDate")).toInstant())
    }

    /** The backend's answer to a signed-in GET (the session the app saved). */
    private fun get(context: Context, route: String): String {
        val url = URL(context.getString(R.string.api_base_url) + BackendServer.PREFIX.removePrefix("/") + route)
        val token = context.getSharedPreferences("s_preferences_custom_alias", Context.MODE_PRIVATE).getString("token", "")
        return (url.openConnection() as HttpURLConnection).run {
            setRequestProperty("Authorization", "Bearer $token")
            inputStream.bufferedReader().readText()
        }
    }

    /** The timer ring's hours, minutes and seconds. */
    private fun timer(root: View): String = texts(root).single { Regex("\\d\\d:\\d\\d:\\d\\d").matches(it) }

    private fun tap(root: View, text: String) {
        val node = roots(root).flatMap { nodes(it) }.firstOrNull { text in labels(it) } ?: error("no '$text' on screen")
        val clickable = generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
        clickable.config[SemanticsActions.OnClick].action?.invoke()
        Walk.pass(1)
    }

    /** Taps the first clickable after the text [text] (a card under its heading). */
    private fun tapAfter(root: View, text: String) {
        val all = roots(root).flatMap { nodes(it) }.toList()
        val at = all.indexOfFirst { text in labels(it) }
        check(at >= 0) { "no '$text' on screen" }
        all.drop(at + 1).first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action?.invoke()
        Walk.pass(1)
    }

    private fun texts(root: View): List<String> = roots(root).flatMap { nodes(it) }.flatMap { labels(it) }.toList()

    private fun roots(view: View): Sequence<SemanticsNode> = when {
        view.visibility != View.VISIBLE -> emptySequence()
        view is ViewRootForTest -> sequenceOf(view.semanticsOwner.unmergedRootSemanticsNode)
        view is ViewGroup -> (0 until view.childCount).asSequence().flatMap { roots(view.getChildAt(it)) }
        else -> emptySequence()
    }

    private fun nodes(node: SemanticsNode): Sequence<SemanticsNode> = sequenceOf(node) + node.children.asSequence().flatMap { nodes(it) }

    private fun labels(node: SemanticsNode): List<String> = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
}
