package com.veltelio.uniwell.me

import android.app.Activity
import android.view.View
import com.veltelio.uniwell.Semantics
import com.veltelio.uniwell.Walk

/** The profile and settings tests' steps on Compose content (the profile's rows), beside the shared Walk. */
object MeWalk {

    /** The texts that the shown Compose content holds, with the views' texts. */
    fun texts(activity: Activity): List<String> =
        Walk.texts(activity.window.decorView) + Semantics.nodes(activity.window.decorView).flatMap(Semantics::labels)

    /** Taps the Compose node labelled [key] (or the nearest tappable node holding it). */
    fun tap(activity: Activity, key: String) =
        Semantics.tap(Semantics.button(activity.window.decorView, key, Semantics::labels)).also { Walk.pass(2) }

    /** Taps the row that shows [text] (its nearest tappable view). */
    fun tapRow(activity: Activity, text: String) {
        Walk.screen(activity, text).let { generateSequence(it) { v -> v.parent as? View }.first { v -> v.isClickable }.performClick() }
        Walk.pass(3)
    }

    /** From home: the profile tab, then its headline's settings icon, to the settings list. */
    fun settings(home: Activity) {
        Walk.screen(home, "profileFragment").performClick()
        Walk.pass(5)
        tapIconAfter(home, "My profile")
    }

    /** Taps the unlabelled icon that follows the text [key] in its row (the profile headline's settings icon). */
    fun tapIconAfter(activity: Activity, key: String) {
        val node = checkNotNull(Semantics.nodes(activity.window.decorView).firstOrNull { key in Semantics.labels(it) }) { "no '$key' on screen" }
        val row = node.parent!!.children
        Semantics.tap(row.drop(row.indexOfFirst { it.id == node.id } + 1).first(Semantics::clickable))
        Walk.pass(2)
    }
}
