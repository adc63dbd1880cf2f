/*
 * Wraps a ToggleRow call as a Function2 over a Composer and an Int, so it can be invoked with just
 * those two values. invoke passes the captured arguments and the given composer. It also passes
 * the stored flags, with the lowest bit set, after running them through updateChangedFlags.
 */
package app.compose.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.onboarding.mealtimes.EatingGroupSelectAction
import androidx.compose.runtime.internal.ComposableLambda
import app.compose.ComposeUtils.updateChangedFlags

class AnchoredPopupWrapper(
    private val modifier: Modifier,
    private val expanded: Boolean,
    private val focusable: Boolean,
    private val onDismiss: EatingGroupSelectAction,
    private val content: ComposableLambda,
    private val flags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val updatedFlags = updateChangedFlags(this.flags or 1)
        ToggleRow(
            modifier,
            expanded,
            focusable,
            onDismiss,
            content,
            composer,
            updatedFlags,
        )
    }
}
