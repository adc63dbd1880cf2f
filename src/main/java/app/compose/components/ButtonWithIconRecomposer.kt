/*
 * ButtonWithIconRecomposer stores the arguments of one ActionButtons.ButtonWithIcon call and
 * replays them whenever it is invoked with a Composer. The `$force` argument is not used. Bit 1 is
 * set on the single changedFlags word before it goes through updateChangedFlags.
 */
package app.compose.components

import callbacks.ClickAction
import androidx.compose.runtime.Composer
import app.compose.ComposeUtils.updateChangedFlags
import androidx.compose.ui.Modifier

class ButtonWithIconRecomposer(
    val modifier: Modifier,
    val text: String,
    val iconResId: Int,
    val iconTintResId: Int,
    val size: ButtonSize,
    val enabled: Boolean,
    val onClick: ClickAction,
    val changedFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, `$force`: Int) {
        val param = updateChangedFlags(changedFlags or 1)
        ActionButtons.ButtonWithIcon(
            modifier,
            text,
            iconResId,
            iconTintResId,
            size,
            enabled,
            onClick,
            composer,
            param
        )
    }
}
