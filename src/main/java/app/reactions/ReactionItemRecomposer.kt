/*
 * Stores a ReactionItem call's arguments so the call can be run again with a given Composer. It
 * passes its stored changedFlags with bit 1 set through updateChangedFlags, and it ignores the
 * changed value it receives.
 */
package app.reactions

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.Composer
import fasting.result2.FastingResultReactionState

internal class ReactionItemRecomposer(
    private val state: FastingResultReactionState,
    private val modifier: LayoutWeightElement,
    private val selected: Boolean,
    private val onClicked: () -> Unit,
    private val changedFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        ReactionItem(
            state, modifier, selected,
            onClicked,
            composer,
            updateChangedFlags(changedFlags or 1),
        )
    }
}
