/*
 * Stores a ReactionRow call's arguments so the call can be run again with a supplied Composer. It
 * sends its saved changedFlags with bit 1 set through updateChangedFlags, and it does not use the
 * incoming changed value.
 */
package app.reactions

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.Composer
import fasting.result2.FastingResultReactionState

internal class ReactionListRecomposer(
    private val initialState: List<FastingResultReactionState>,
    private val onReactionSelected: (id: Int) -> Unit,
    private val onReactionUnselected: () -> Unit,
    private val changedFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        ReactionRow(
            initialState, onReactionSelected,
            onReactionUnselected,
            composer,
            updateChangedFlags(changedFlags or 1),
        )
    }
}
