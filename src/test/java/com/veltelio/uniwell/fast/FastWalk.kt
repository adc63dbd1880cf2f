package com.veltelio.uniwell.fast

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.view.View
import com.veltelio.uniwell.Semantics
import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.onboard.SignIn
import com.veltelio.uniwell.presentation.fasting.onboard.fragments.FastingOnboardDialog
import com.veltelio.uniwell.presentation.home.HomeActivity
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDateTime

/** The fasting tests' shared steps: a signed-in person with a plan, the fasting screen, a fast started and ended. */
object FastWalk {

    /** Signed in (stubs/backend/data/accounts.json: anna@example.com), the plan picked on the onboarding sheet. */
    fun homeWithPlan(home: HomeActivity = SignIn.home()): HomeActivity {
        tap(home.window.decorView, "Fasting is off")
        Walk.pass(3)
        repeat(3) {
            val sheet = sheet(home)
            tap(sheet, if ("3/3" in texts(sheet)) "Done" else "Continue")
            Walk.pass(3)
        }
        return home
    }

    /** The diary's fasting card (under its heading) sends a deep link that opens the home activity on the fasting screen. */
    fun openTracker(home: HomeActivity): HomeActivity {
        tapAfter(home.window.decorView, "Fasting")
        return Walk.open(HomeActivity::class.java, Walk.started(home, HomeActivity::class.java)).also { Walk.pass(3) }
    }

    /** "Start or end fast": the time picker opens at the plan's start; the person picks [time]. */
    fun startFast(screen: View, time: LocalDateTime) {
        tap(screen, "Start or end fast")
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(time.hour, time.minute) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Walk.pass(3)
    }

    /** The same button ends the fast: [time]'s date, then its time, then the confirmation. */
    fun endFast(screen: View, time: LocalDateTime) {
        tap(screen, "Start or end fast")
        pickDateAndTime(time)
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "End fast")
        Walk.pass(3)
    }

    /** The date picker, then the time picker, each set to [time] and confirmed. */
    fun pickDateAndTime(time: LocalDateTime) {
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(time.year, time.monthValue - 1, time.dayOfMonth) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Walk.pass(1)
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(time.hour, time.minute) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Walk.pass(2)
    }

    /** The fasting onboarding sheet. */
    fun sheet(home: HomeActivity): View =
        Walk.fragments(home).filterIsInstance<FastingOnboardDialog>().single().requireDialog().window!!.decorView

    fun tap(root: View, text: String) = Semantics.tap(Semantics.button(root, text)).also { Walk.pass(1) }

    /** Taps the first clickable after the text [text] (a card under its heading). */
    fun tapAfter(root: View, text: String) {
        val all = Semantics.nodes(root)
        val at = all.indexOfFirst { text in Semantics.text(it) }
        check(at >= 0) { "no '$text' on screen" }
        Semantics.tap(all.drop(at + 1).first(Semantics::clickable))
        Walk.pass(1)
    }

    fun texts(root: View): List<String> = Semantics.texts(root)
}
