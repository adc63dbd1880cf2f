package com.veltelio.uniwell.fast

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.onboard.SignIn
import com.veltelio.uniwell.presentation.fasting.onboard.fragments.FastingOnboardDialog
import com.veltelio.uniwell.presentation.home.HomeActivity
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDateTime

/** The fasting jobs' shared steps: a signed-in person with a plan, the fasting screen, a fast started and ended. */
object FastWalk {

    /** Signed in (stubs/backend/data/accounts.json: anna@example.com), the plan picked on the onboarding sheet. */
    fun homeWithPlan(): HomeActivity {
        val home = SignIn.home()
        tap(home.window.decorView, "Fasting is off")
        Walk.pass(3)
        repeat(3) {
            val sheet = Walk.fragments(home).filterIsInstance<FastingOnboardDialog>().single().requireDialog().window!!.decorView
            tap(sheet, if ("3/3" in texts(sheet)) "Fasting step all set" else "Fasting step title")
            Walk.pass(3)
        }
        return home
    }

    /** The diary's fasting card (under its heading) sends a deep link that opens the home activity on the fasting screen. */
    fun openTracker(home: HomeActivity): HomeActivity {
        tapAfter(home.window.decorView, "Fasting")
        return Walk.open(HomeActivity::class.java, Walk.started(home, HomeActivity::class.java)).also { Walk.pass(3) }
    }

    /** "Start fasting": the time picker opens at the plan's start; the person picks [time]. */
    fun startFast(screen: View, time: LocalDateTime) {
        tap(screen, "Start fasting")
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(time.hour, time.minute) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Walk.pass(3)
    }

    /** The same button ends the fast: [time]'s date, then its time, then the confirmation. */
    fun endFast(screen: View, time: LocalDateTime) {
        tap(screen, "Start fasting")
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(time.year, time.monthValue - 1, time.dayOfMonth) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Walk.pass(1)
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(time.hour, time.minute) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Walk.pass(2)
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "Fasting log in description")
        Walk.pass(3)
    }

    fun tap(root: View, text: String) {
        val node = roots(root).flatMap { nodes(it) }.firstOrNull { text in labels(it) } ?: error("no '$text' on screen")
        clickableOf(node).config[SemanticsActions.OnClick].action?.invoke()
        Walk.pass(1)
    }

    /** Taps the first clickable after the text [text] (a card under its heading). */
    fun tapAfter(root: View, text: String) {
        val all = roots(root).flatMap { nodes(it) }.toList()
        val at = all.indexOfFirst { text in labels(it) }
        check(at >= 0) { "no '$text' on screen" }
        all.drop(at + 1).first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action?.invoke()
        Walk.pass(1)
    }

    private fun clickableOf(node: SemanticsNode) =
        generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }

    fun texts(root: View): List<String> = roots(root).flatMap { nodes(it) }.flatMap { labels(it) }.toList()

    private fun roots(view: View): Sequence<SemanticsNode> = when {
        view.visibility != View.VISIBLE -> emptySequence()
        view is ViewRootForTest -> sequenceOf(view.semanticsOwner.unmergedRootSemanticsNode)
        view is ViewGroup -> (0 until view.childCount).asSequence().flatMap { roots(view.getChildAt(it)) }
        else -> emptySequence()
    }

    private fun nodes(node: SemanticsNode): Sequence<SemanticsNode> = sequenceOf(node) + node.children.asSequence().flatMap { nodes(it) }

    private fun labels(node: SemanticsNode): List<String> = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
}
