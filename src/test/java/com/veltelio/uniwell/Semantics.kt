package com.veltelio.uniwell

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/**
 * Reading and tapping Compose screens through their semantics, as the start command does: the one reader that the
 * tests' walks share. The host draws no frames, so content that Compose adds after the first pass (LazyColumn
 * rows, late lists) is laid out only when asked: each Compose root is laid out before it is read, as Compose's own
 * test rule does.
 */
object Semantics {

    /** The semantics roots of the shown Compose views under [view], each laid out first. */
    fun roots(view: View): List<SemanticsNode> = when {
        !view.isShown -> emptyList()
        view is ViewRootForTest -> listOf(view.also { it.measureAndLayoutForTest() }.semanticsOwner.unmergedRootSemanticsNode)
        view is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** [node] and the nodes under it, in the order of the screen (depth first). */
    fun all(node: SemanticsNode): Sequence<SemanticsNode> = sequenceOf(node) + node.children.asSequence().flatMap { all(it) }

    /** The Compose nodes under [view], in the order of the screen. */
    fun nodes(view: View): List<SemanticsNode> = roots(view).flatMap { all(it).toList() }

    /** The node's texts. */
    fun text(node: SemanticsNode): List<String> = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /** The node's texts and content descriptions. */
    fun labels(node: SemanticsNode): List<String> =
        text(node) + node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    /** The texts of the Compose nodes under [view]. */
    fun texts(view: View): List<String> = nodes(view).flatMap(::text)

    fun clickable(node: SemanticsNode): Boolean = node.config.getOrNull(SemanticsActions.OnClick) != null

    /** The tappable node (the first one under [view] whose [read] holds [key], or its nearest tappable ancestor). */
    fun button(view: View, key: String, read: (SemanticsNode) -> List<String> = ::text): SemanticsNode {
        val node = checkNotNull(nodes(view).firstOrNull { key in read(it) }) { "no '$key' in ${nodes(view).map(read).filter { it.isNotEmpty() }}" }
        return checkNotNull(generateSequence(node) { it.parent }.firstOrNull(::clickable)) { "'$key' can't be tapped" }
    }

    fun tap(node: SemanticsNode) {
        checkNotNull(node.config[SemanticsActions.OnClick].action).invoke()
    }
}
