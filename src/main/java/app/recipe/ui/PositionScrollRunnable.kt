package app.recipe.ui

import app.ui.binding.CollapsingHeaderBinding
import java.util.function.IntConsumer

/**
 * Any kind other than 0 treats target as an IntConsumer; a target of the wrong type fails with
 * ClassCastException when run.
 */
class PositionScrollRunnable(
    private val position: Int,
    private val kind: Int,
    private val target: Any
) : Runnable {
    // kind 0 scrolls the header list to the item before position
    override fun run() = when (kind) {
        0 -> (target as CollapsingHeaderBinding).recyclerView.smoothScrollToPosition(position - 1)
        else -> (target as IntConsumer).accept(position)
    }
}
