package com.veltelio.uniwell.me

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.veltelio.uniwell.Walk

/** The ME job tests' steps on Compose content (the profile's rows), beside the shared Walk. */
object MeWalk {

    private fun roots(view: View): List<SemanticsNode> = when {
        !view.isShown -> emptyList()
        view is ViewRootForTest -> listOf(view.semanticsOwner.unmergedRootSemanticsNode)
        view is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodes(node: SemanticsNode): Sequence<SemanticsNode> = sequenceOf(node) + node.children.asSequence().flatMap { nodes(it) }

    private fun labels(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    private fun all(activity: Activity) = roots(activity.window.decorView).asSequence().flatMap { nodes(it) }

    /** The texts that the shown Compose content holds, with the views' texts. */
    fun texts(activity: Activity): List<String> = Walk.texts(activity.window.decorView) + all(activity).flatMap { labels(it) }

    /** Taps the Compose node labelled [key] (or the nearest tappable node holding it). */
    fun tap(activity: Activity, key: String) {
        val node = checkNotNull(all(activity).firstOrNull { key in labels(it) }) { "no '$key' on screen" }
        val clickable = checkNotNull(generateSequence(node) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null }) { "'$key' can't be tapped" }
        clickable.config[SemanticsActions.OnClick].action?.invoke()
        Walk.pass(2)
    }

    /** Taps the unlabelled icon that follows the text [key] in its row (the profile headline's settings icon). */
    fun tapIconAfter(activity: Activity, key: String) {
        val node = checkNotNull(all(activity).firstOrNull { key in labels(it) }) { "no '$key' on screen" }
        val row = node.parent!!.children
        val icon = row.drop(row.indexOfFirst { it.id == node.id } + 1).first { it.config.getOrNull(SemanticsActions.OnClick) != null }
        icon.config[SemanticsActions.OnClick].action?.invoke()
        Walk.pass(2)
    }
}
