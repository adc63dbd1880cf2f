package com.veltelio.uniwell.home

import android.view.View
import androidx.compose.ui.semantics.SemanticsNode
import com.veltelio.uniwell.Semantics

/** What the home tests share: reading and tapping the Compose nodes that a person sees (through the shared Semantics). */
object HomeWalk {

    /** The Compose nodes under [view], in the order of the screen (depth first). */
    fun nodes(view: View): List<SemanticsNode> = Semantics.nodes(view)

    fun text(node: SemanticsNode): List<String> = Semantics.text(node)

    fun texts(view: View): List<String> = Semantics.texts(view)

    fun clickable(node: SemanticsNode): Boolean = Semantics.clickable(node)

    /** The tappable node that holds the text [key]. */
    fun button(view: View, key: String): SemanticsNode = Semantics.button(view, key)

    fun tap(node: SemanticsNode) = Semantics.tap(node)
}
