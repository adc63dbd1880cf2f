package com.veltelio.uniwell.home

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/** What the home tests share: reading and tapping the Compose nodes that a person sees (through semantics). */
object HomeWalk {

    /** The Compose nodes under [view], in the order of the screen (depth first). */
    fun nodes(view: View): List<SemanticsNode> = when {
        !view.isShown -> emptyList()
        view is ViewRootForTest -> all(view.semanticsOwner.unmergedRootSemanticsNode).toList()
        view is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(node: SemanticsNode): Sequence<SemanticsNode> = sequenceOf(node) + node.children.asSequence().flatMap { all(it) }

    fun text(node: SemanticsNode): List<String> = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    fun texts(view: View): List<String> = nodes(view).flatMap(::text)

    fun clickable(node: SemanticsNode): Boolean = node.config.getOrNull(SemanticsActions.OnClick) != null

    /** The tappable node that holds the text [key]. */
    fun button(view: View, key: String): SemanticsNode {
        val node = checkNotNull(nodes(view).firstOrNull { key in text(it) }) { "no '$key' in ${texts(view)}" }
        return checkNotNull(generateSequence(node) { it.parent }.firstOrNull(::clickable)) { "'$key' can't be tapped" }
    }

    fun tap(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action?.invoke()
    }
}
